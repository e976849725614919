/*
 * The user's GDPR consent state, handed to networks through GdprConsentHandler.applyConsent.
 */
package com.sdk.mediation.model.consent;

public enum GdprConsentStatus {
    NOT_APPLICABLE,
    ACCEPTED,
    DECLINED,
    UNKNOWN
}
