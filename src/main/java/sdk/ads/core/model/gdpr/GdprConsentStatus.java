package sdk.ads.core.model.gdpr;

/**
 * The user's GDPR consent; UNKNOWN until asked.
 */
public enum GdprConsentStatus {
    ACCEPTED,
    DECLINED,
    UNKNOWN
}
