package com.ads.mediation.core;

import com.ads.mediation.core.interstitial.InterstitialListener;
import com.ads.mediation.core.rewarded.RewardedAdCallback;

/**
 * Dispatches an ad's load events to its AdListener and its display events to the listener given
 * to setListener. Events with no listener set are dropped; the reward reaches only a
 * RewardedAdCallback.
 */
public abstract class AdEventHandler {

    public final AdDisplayable ad;
    public String placementId = null;
    public AdListener adListener = null;
    public InterstitialListener listener = null;

    public AdEventHandler(AdDisplayable ad) {
        this.ad = ad;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void onLoaded() {
        if (adListener != null) adListener.onAdLoaded();
    }

    public void onLoadError(AdError error) {
        if (adListener != null) adListener.onAdLoadFailed(error);
    }

    public void onStarted() {
        if (listener != null) listener.onOpened();
    }

    public void onClicked() {
        if (listener != null) listener.onClicked(ad);
    }

    public void onClosed() {
        if (listener != null) listener.onClosed(ad);
    }

    public void onRewarded() {
        if (listener instanceof RewardedAdCallback) ((RewardedAdCallback) listener).onRewarded();
    }

    public void onPlayError(AdError error) {
        if (listener != null) listener.onShowError(error);
    }
}
