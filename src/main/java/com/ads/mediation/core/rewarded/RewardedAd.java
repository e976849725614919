/*
 * An ad whose listener also receives the reward through onRewarded.
 */
package com.ads.mediation.core.rewarded;

import com.ads.mediation.core.AdDisplayable;

public interface RewardedAd extends AdDisplayable {

    void setListener(RewardedAdCallback listener);
}
