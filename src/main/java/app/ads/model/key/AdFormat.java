package app.ads.model.key;

public enum AdFormat {
    REWARDED("rw");

    /**
     * The format's part of a stored record's key.
     */
    public final String key;

    AdFormat(String key) {
        this.key = key;
    }
}
