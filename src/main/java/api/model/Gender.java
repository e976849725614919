/*
 * Gender values, each mapped to a one-letter code: "m" or "f".
 */
package api.model;

public enum Gender {
    MALE("m"), FEMALE("f");

    public final String code;

    Gender(String code) {
        this.code = code;
    }
}
