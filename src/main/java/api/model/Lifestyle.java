/*
 * Each value carries a one-letter code, "s" or "m".
 */
package api.model;

/**
 * Marital status.
 */
public enum Lifestyle {
    SINGLE("s"), MARRIED("m");

    public final String code;

    Lifestyle(String code) {
        this.code = code;
    }
}
