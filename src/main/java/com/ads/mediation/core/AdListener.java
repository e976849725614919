package com.ads.mediation.core;

/**
 * Receives the load result of an ad.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdLoadFailed(AdError error);
}
