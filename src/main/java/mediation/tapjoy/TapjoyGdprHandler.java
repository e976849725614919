/*
 * Maps the mediation layer's GDPR consent status onto Tapjoy's global GDPR flags for the network
 * id "tapjoy-inc". The consent string callback is ignored.
 */
package mediation.tapjoy;

import android.content.Context;

import com.sdk.mediation.adapter.gdpr.GdprConsentHandler;
import com.sdk.mediation.model.consent.GdprConsentStatus;

import com.tapjoy.Tapjoy;

public final class TapjoyGdprHandler implements GdprConsentHandler {

    @Override
    public final String getNetworkId() {
        return "tapjoy-inc";
    }

    @Override
    public final void applyConsent(Context context, GdprConsentStatus gdprConsentStatus) {
        // Not applicable clears the GDPR flag. Accepted sets the flag with consent "1". Declined
        // and unknown both set it with consent "0". Any other status leaves Tapjoy's settings as
        // they were.
        if (gdprConsentStatus == GdprConsentStatus.NOT_APPLICABLE) {
            Tapjoy.subjectToGDPR(false);
        } else if (gdprConsentStatus == GdprConsentStatus.ACCEPTED) {
            Tapjoy.subjectToGDPR(true);
            Tapjoy.setUserConsent("1");
        } else if (gdprConsentStatus == GdprConsentStatus.DECLINED || gdprConsentStatus == GdprConsentStatus.UNKNOWN) {
            Tapjoy.subjectToGDPR(true);
            Tapjoy.setUserConsent("0");
        }
    }

    @Override
    public final void onConsentString(Context context, String consentString) {

    }

    @Override
    public final boolean isConsentRequired() {
        return false;
    }
}
