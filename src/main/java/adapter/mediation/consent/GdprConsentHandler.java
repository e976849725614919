package adapter.mediation.consent;

import android.content.Context;

import adapter.model.consent.GdprConsentStatus;

/**
 * Hands the user's GDPR choice on to one network.
 */
public interface GdprConsentHandler {

    boolean isConsentRequired();

    void setExtraData(Context context, String data);

    String getVendorName();

    void applyConsent(Context context, GdprConsentStatus consentStatus);
}
