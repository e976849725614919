package app.ads.display.rewarded;

import app.ads.display.AdDisplayable;

/**
 * A rewarded ad; it reports to the callback that is set, or to none when that is null.
 */
public interface RewardedAd extends AdDisplayable {
    void setCallback(RewardedAdCallback callback);
}
