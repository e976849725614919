package sdk.ads.core.mediation.consent;

import android.content.Context;

import sdk.ads.core.model.gdpr.GdprConsentStatus;

/**
 * Passes the user's GDPR consent on to a network.
 */
public interface GdprConsentHandler {

    boolean isConsentStringRequired();

    String getVendorId();

    void onConsentStringChanged(Context context, String consentString);

    void onConsentStatusChanged(Context context, GdprConsentStatus status);
}
