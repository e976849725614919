package com.sdk.mediation.adapter.gdpr;

import android.content.Context;

import com.sdk.mediation.model.consent.GdprConsentStatus;

/**
 * Hands the user's GDPR consent on to a network's SDK.
 */
public interface GdprConsentHandler {

    String getNetworkId();

    void applyConsent(Context context, GdprConsentStatus gdprConsentStatus);

    void onConsentString(Context context, String consentString);

    boolean isConsentRequired();
}
