// Stand-in for Google Mobile Ads' RewardItem (an ad service not rebuilt here): the reward a show hands on.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
