/*
 * Maps the mediation layer's GDPR consent status onto AppLovin's privacy settings. It reports that
 * no consent prompt is required and names the vendor with a fixed identifier.
 */
package adapter.applovin;

import android.content.Context;

import adapter.mediation.consent.GdprConsentHandler;
import adapter.model.consent.GdprConsentStatus;

import com.applovin.sdk.AppLovinPrivacySettings;

public final class AppLovinConsentHandler implements GdprConsentHandler {

    @Override
    public final boolean isConsentRequired() {
        return false;
    }

    @Override
    public final void setExtraData(Context context, String data) {
        // Not used
    }

    @Override
    public final String getVendorName() {
        return "applovin-corporation";
    }

    @Override
    public final void applyConsent(Context context, GdprConsentStatus consentStatus) {
        // ACCEPTED records user consent in the AppLovin SDK.
        if (consentStatus == GdprConsentStatus.ACCEPTED) {
            AppLovinPrivacySettings.setHasUserConsent(true, context);
        } else if (consentStatus == GdprConsentStatus.DECLINED || consentStatus == GdprConsentStatus.UNKNOWN) {
            // DECLINED and UNKNOWN both record no consent. Any other status leaves the SDK setting
            // untouched.
            AppLovinPrivacySettings.setHasUserConsent(false, context);
        }
    }
}
