/*
 * Its show events reach the InterstitialListener passed to setListener.
 */
package sdk.ads.core.mediation.interstitial;

import sdk.ads.core.mediation.MediationAdapter;

/**
 * An interstitial adapter.
 */
public interface InterstitialAd extends MediationAdapter {

    void setListener(InterstitialListener listener);
}
