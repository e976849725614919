/*
 * Relays AppLovin's load outcome to an optional host AdListener, turning a failure code into an
 * AdLoadException.
 */
package adapter.applovin;

import adapter.core.exceptions.AdLoadException;
import adapter.mediation.AdListener;

/**
 * Passes AppLovin's load results on to the host's AdListener.
 */
public final class AppLovinHelper {

    public final AppLovinRewardedAd ad;
    public AdListener listener = null;

    public AppLovinHelper(AppLovinRewardedAd ad) {
        this.ad = ad;
    }

    public void onAdLoaded() {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    public void onAdLoadFailed(int errorCode) {
        if (this.listener != null) {
            // With error code 3 the message reads "<adapter name>: error code 3"; nothing is
            // reported while the listener is null.
            this.listener.onAdLoadError(new AdLoadException(this.ad.getAdapter().getName(), "error code " + errorCode));
        }
    }
}
