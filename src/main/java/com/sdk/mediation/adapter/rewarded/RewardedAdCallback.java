package com.sdk.mediation.adapter.rewarded;

import com.sdk.mediation.adapter.AdDisplayable;
import com.sdk.mediation.adapter.AdError;

/**
 * Hears the display of a rewarded video; its completion earns the reward.
 */
public interface RewardedAdCallback {

    void onRewardedVideoShown();

    void onVideoCompleted();

    void onAdDismissed(AdDisplayable ad);

    void onAdError(AdDisplayable ad, AdError error);
}
