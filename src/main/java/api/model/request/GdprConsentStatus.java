/*
 * Consent state used for requests; isGranted is true only for GRANTED.
 */
package api.model.request;

public enum GdprConsentStatus {
    GRANTED, DENIED;

    public final boolean isGranted() {
        return this == GRANTED;
    }
}
