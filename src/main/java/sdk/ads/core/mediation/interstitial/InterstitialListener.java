package sdk.ads.core.mediation.interstitial;

import sdk.ads.core.error.adapter.AdapterException;

/**
 * The host's listener for a shown interstitial.
 */
public interface InterstitialListener {

    void onAdShown();

    void onAdInteraction(InterstitialAd ad);

    void onAdShowFailed(InterstitialAd ad, AdapterException e);
}
