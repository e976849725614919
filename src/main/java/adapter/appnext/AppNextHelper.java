package adapter.appnext;

import adapter.core.exceptions.AdLoadException;
import adapter.mediation.AdListener;
import adapter.mediation.MediationAdapter;
import adapter.mediation.interstitial.InterstitialListener;
import adapter.mediation.rewarded.RewardedAdCallback;

/**
 * Keeps an AppNext ad's loaded state and passes its results on. AppNext reports load and display
 * failures through the same error callback: before a load it goes to the AdListener, after it to
 * the interstitial or rewarded listener.
 */
public final class AppNextHelper {

    public final MediationAdapter ad;
    public AdListener listener = null;
    public InterstitialListener interstitialListener = null;
    public RewardedAdCallback rewardedListener = null;
    public boolean ready = false;

    public AppNextHelper(MediationAdapter ad) {
        this.ad = ad;
    }

    public void onAdLoaded() {
        this.ready = true;
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    public void onError(String message) {
        if (!this.ready) {
            if (this.listener != null) {
                this.listener.onAdLoadError(new AdLoadException(this.ad.getAdapter().getName(), message));
            }
            return;
        }
        this.ready = false;
        if (this.interstitialListener != null) {
            this.interstitialListener.onAdShowError(this.ad, message);
        }
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdShowError(this.ad, message);
        }
    }
}
