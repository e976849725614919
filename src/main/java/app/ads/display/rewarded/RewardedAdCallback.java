package app.ads.display.rewarded;

import app.ads.display.AdDisplayable;
import app.ads.display.AdError;

/**
 * What a rewarded ad reports, in the order it happens.
 */
public interface RewardedAdCallback {
    void onAdLoaded(AdDisplayable ad);

    void onAdLoadFailed(AdDisplayable ad, AdError error);

    void onAdDisplayed(AdDisplayable ad);

    void onDisplayError(RewardedAd ad, AdError error);

    void onAdClicked(RewardedAd ad);

    void onAdHidden();
}
