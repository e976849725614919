/*
 * The user's GDPR consent state, as one of three values.
 */
package com.ads.mediation.model.consent;

public enum GdprConsentStatus {
    ACCEPTED, DECLINED, UNKNOWN
}
