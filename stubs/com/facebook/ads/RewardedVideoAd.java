// Stand-in for the Facebook Audience Network SDK's RewardedVideoAd (an ad service not rebuilt here): a load
// succeeds at once (or fails with no fill once a test's call has set fill to false), the ad is loaded from a
// load until a show, and show then reports the impression, the completed video and the close, in order, on
// the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    public static boolean fill = true;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!fill) {
            if (listener != null) listener.onError(this, new AdError(1001, "No fill"));
            return;
        }
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
