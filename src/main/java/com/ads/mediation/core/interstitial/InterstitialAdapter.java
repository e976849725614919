/*
 * An ad whose display events go to the listener given to setListener.
 */
package com.ads.mediation.core.interstitial;

import com.ads.mediation.core.AdDisplayable;

public interface InterstitialAdapter extends AdDisplayable {

    void setListener(InterstitialListener listener);
}
