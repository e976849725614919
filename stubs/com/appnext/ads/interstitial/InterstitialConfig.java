// Stand-in for the AppNext SDK's InterstitialConfig: keeps the options set.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    private boolean mute;
    private boolean autoPlay;
    private String creativeType;

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean getMute() {
        return mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public String getCreativeType() {
        return creativeType;
    }
}
