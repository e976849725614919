// Stand-in for the AdinCube SDK's rewarded ad listener (an ad service not rebuilt here): the completed ad
// that earns the reward.
package com.adincube.sdk;

public interface AdinCubeRewardedEventListener {
    void onAdCompleted();
}
