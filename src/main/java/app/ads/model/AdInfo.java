package app.ads.model;

/**
 * The device's advertising id and whether the user opted out of ad tracking.
 */
public final class AdInfo {
    public final String id;
    public final boolean optOut;

    public AdInfo(String id, boolean optOut) {
        this.id = id;
        this.optOut = optOut;
    }

    public final boolean isValid() {
        return id != null && !id.isEmpty();
    }
}
