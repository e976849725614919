/*
 * An ad whose display events and completion go to a RewardedAdCallback.
 */
package com.sdk.mediation.adapter.rewarded;

import com.sdk.mediation.adapter.AdDisplayable;

public interface RewardedAd extends AdDisplayable {

    void setListener(RewardedAdCallback rewardedAdCallback);
}
