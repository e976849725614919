/*
 * Holds an app's package name, version name and installer name as public fields.
 */
package api.request.payload;

/**
 * app 패키지/버전/설치명
 * */
public final class AppInfo
{
    public String packageName;
    public String versionName;
    public String installerName;

    public final static class Builder {
        public Builder() { }
    }
}
