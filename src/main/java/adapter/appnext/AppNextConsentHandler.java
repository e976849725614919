/*
 * Translates the mediation layer's GDPR consent status into a global AppNext "consent" parameter.
 * It reports that no consent prompt is required and names the vendor with a fixed identifier.
 */
package adapter.appnext;

import android.content.Context;

import adapter.mediation.consent.GdprConsentHandler;
import adapter.model.consent.GdprConsentStatus;

import com.appnext.base.Appnext;

public final class AppNextConsentHandler implements GdprConsentHandler {

    @Override
    public final boolean isConsentRequired() {
        return false;
    }

    @Override
    public final void setExtraData(Context context, String data) {
        // Not Used
    }

    @Override
    public final String getVendorName() {
        return "appnext-ltd";
    }

    @Override
    public final void applyConsent(Context context, GdprConsentStatus consentStatus) {
        // The parameter is set as the string "true" or "false" rather than a boolean.
        if (consentStatus == GdprConsentStatus.ACCEPTED) {
            Appnext.setParam("consent", "true");
        } else if (consentStatus == GdprConsentStatus.DECLINED) {
            Appnext.setParam("consent", "false");
        }
    }
}
