package app.ads.mediation.rewarded;

import app.ads.core.exception.AdLoadException;
import app.ads.mediation.AdDisplayable;

/**
 * Receives what happens to a rewarded ad once it has loaded.
 */
public interface RewardedAdCallback {
    void onAdShown();

    void onAdError(AdDisplayable ad, AdLoadException error);

    void onAdClicked(AdDisplayable ad);

    void onAdClosed(AdDisplayable ad);

    void onRewarded();
}
