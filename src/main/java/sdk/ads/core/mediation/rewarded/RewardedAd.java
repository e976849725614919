/*
 * Its show events and its reward reach the callback passed to setListener.
 */
package sdk.ads.core.mediation.rewarded;

import sdk.ads.core.mediation.MediationAdapter;

/**
 * A rewarded adapter.
 */
public interface RewardedAd extends MediationAdapter {

    void setListener(RewardedAdCallback listener);
}
