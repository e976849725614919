// Stand-in for the Facebook Audience Network SDK's RewardedVideoAd (an ad service not rebuilt here), with the
// SDK's short names: c() loads and succeeds at once (or fails with no fill once a test's call has set fill to
// false), b() is ready from a load until a show, d() shows and then reports the impression, the completed
// video and the close, in order, on the main looper; a() destroys it.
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

    public void c() {
        if (!fill) {
            if (listener != null) listener.onError(this, new AdError(1001, "No fill"));
            return;
        }
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean b() {
        return loaded;
    }

    public void d() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.b();
        });
    }

    public void a() {
        loaded = false;
        listener = null;
    }
}
