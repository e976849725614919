// Stand-in for the AppNext SDK's full-screen Ad base (an ad service not rebuilt here): a load succeeds at once;
// showAd posts the end of the ad (reward where the format has one) and the close to the main thread, in order;
// loaded from a load until a show.
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public abstract class Ad {
    private final String placementId;
    private OnAdLoaded loadedCallback;
    private OnAdClosed closedCallback;
    private boolean loaded;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        loadedCallback = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        closedCallback = callback;
    }

    public void loadAd() {
        loaded = true;
        if (loadedCallback != null) loadedCallback.adLoaded(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            onEnded();
            if (closedCallback != null) closedCallback.onAdClosed();
        });
    }

    protected void onEnded() {
    }

    public void destroy() {
        loaded = false;
    }
}
