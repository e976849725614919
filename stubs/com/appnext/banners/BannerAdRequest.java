// Stand-in for the AppNext SDK's BannerAdRequest: takes the request's options, which the stand-in banner ignores.
package com.appnext.banners;

public class BannerAdRequest {
    public static final String TYPE_ALL = "all";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_STATIC = "static";
    public static final String VIDEO_LENGTH_SHORT = "15";
    public static final String VIDEO_LENGTH_LONG = "30";

    public void setMute(boolean mute) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCreativeType(String creativeType) {
    }

    public void setVideoLength(String videoLength) {
    }
}
