/*
 * AdEventHandler calls every event here except onLeftApplication.
 */
package com.ads.mediation.core.interstitial;

import com.ads.mediation.core.AdDisplayable;
import com.ads.mediation.core.AdError;

/**
 * Receives the display events of an ad.
 */
public interface InterstitialListener {

    /**
     * Unlike the other events, this one receives no ad argument.
     */
    void onOpened();

    void onClicked(AdDisplayable ad);

    void onLeftApplication(AdDisplayable ad);

    void onClosed(AdDisplayable ad);

    void onShowError(AdError error);
}
