package com.ads.mediation.core.rewarded;

import com.ads.mediation.core.interstitial.InterstitialListener;

/**
 * Receives the display events of a rewarded ad, and its reward.
 */
public interface RewardedAdCallback extends InterstitialListener {

    void onRewarded();
}
