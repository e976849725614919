// Stand-in for the AppNext SDK's InterstitialConfig: keeps the options set.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public boolean mute;
    public boolean autoPlay;
    public String creativeType;

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }
}
