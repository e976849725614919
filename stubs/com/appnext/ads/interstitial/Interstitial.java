// Stand-in for the AppNext SDK's Interstitial (an ad service not rebuilt here); see com.appnext.core.Ad.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {
    public static final String TYPE_MANAGED = "managed";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_STATIC = "static";

    private final InterstitialConfig config;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
        super(context, placementId);
        this.config = config;
    }

    public InterstitialConfig getConfig() {
        return config;
    }
}
