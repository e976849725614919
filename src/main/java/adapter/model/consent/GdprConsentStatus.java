/*
 * The user's GDPR choice as handed to a network's consent handler, including unknown.
 */
package adapter.model.consent;

public enum GdprConsentStatus {
    ACCEPTED,
    DECLINED,
    UNKNOWN
}
