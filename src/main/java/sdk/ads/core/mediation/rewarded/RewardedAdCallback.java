package sdk.ads.core.mediation.rewarded;

import sdk.ads.core.error.adapter.AdapterException;

/**
 * The host's listener for a shown rewarded ad.
 */
public interface RewardedAdCallback {

    void onAdOpened();

    void onAdInteraction(RewardedAd ad);

    void onRewarded();

    void onAdShowFailed(RewardedAd ad, AdapterException e);
}
