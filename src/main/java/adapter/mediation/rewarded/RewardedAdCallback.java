package adapter.mediation.rewarded;

import adapter.mediation.MediationAdapter;

/**
 * The host's listener for what happens once a rewarded ad is shown.
 */
public interface RewardedAdCallback {

    void onAdShown();

    void onAdShowError(MediationAdapter ad, String message);

    void onRewardEarned();

    void onAdClicked(MediationAdapter ad);

    void onAdClosed(MediationAdapter ad);
}
