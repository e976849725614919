// Stand-in for the Facebook Audience Network SDK's RewardedVideoAdListener (an ad service not rebuilt here).
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
