/*
 * An ad whose display events go to an InterstitialListener set through setListener.
 */
package com.sdk.mediation.adapter.interstitial;

import com.sdk.mediation.adapter.AdDisplayable;

public interface InterstitialAdapter extends AdDisplayable {

    void setListener(InterstitialListener interstitialListener);
}
