package com.sdk.mediation.adapter;

/**
 * Hears how a load ends.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdLoadFailed(AdError error);
}
