/*
 * Holds a label, a count and a title as public fields.
 */
package api.request.payload;

public final class UserInfo
{
    public String label;
    public int count;
    public String title;

    public final static class Builder {
        public Builder() { }
    }
}
