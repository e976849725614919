package adapter.mediation.interstitial;

import adapter.mediation.MediationAdapter;

/**
 * The host's listener for what happens once an interstitial is shown.
 */
public interface InterstitialListener {

    void onAdShown();

    void onAdShowError(MediationAdapter ad, String message);

    void onAdClicked(MediationAdapter ad);

    void onAdClosed(MediationAdapter ad);
}
