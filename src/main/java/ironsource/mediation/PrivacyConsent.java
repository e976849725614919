/*
 * Forwards the host's GDPR consent decisions to IronSource.setConsent under the vendor id
 * "ironsource-ltd", without needing a consent string.
 */
package ironsource.mediation;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import sdk.ads.core.mediation.consent.GdprConsentHandler;
import sdk.ads.core.model.gdpr.GdprConsentStatus;

public final class PrivacyConsent implements GdprConsentHandler {
    @Override
    public final boolean isConsentStringRequired() {
        return false;
    }

    @Override
    public final String getVendorId() {
        return "ironsource-ltd";
    }

    @Override
    public final void onConsentStringChanged(Context context, String consentString) {
        // Do nothing
    }

    @Override
    public final void onConsentStatusChanged(Context context, GdprConsentStatus status) {
        // Only ACCEPTED and DECLINED reach the SDK; any other status, or null, leaves the consent
        // as it was last set.
        if (status == GdprConsentStatus.ACCEPTED) {
            IronSource.setConsent(true);
        } else if (status == GdprConsentStatus.DECLINED) {
            IronSource.setConsent(false);
        }
    }
}
