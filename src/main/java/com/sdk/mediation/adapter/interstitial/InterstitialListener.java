/*
 * Display callbacks: dismissal and error name the ad, while onInterstitialShown takes none.
 */
package com.sdk.mediation.adapter.interstitial;

import com.sdk.mediation.adapter.AdDisplayable;
import com.sdk.mediation.adapter.AdError;

/**
 * Hears the display of an interstitial.
 */
public interface InterstitialListener {

    void onInterstitialShown();

    void onAdDismissed(AdDisplayable ad);

    void onAdError(AdDisplayable ad, AdError error);
}
