package api;

/**
 * The consent string that the SDK's caller got from its consent dialog.
 */
public final class Consent {
    public final String value;

    public Consent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
