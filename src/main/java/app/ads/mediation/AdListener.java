package app.ads.mediation;

import app.ads.core.exception.AdLoadException;

/**
 * Receives the result of an adapter's load.
 */
public interface AdListener {
    void onAdLoaded(AdDisplayable ad);

    void onAdLoadFailed(AdDisplayable ad, AdLoadException error);
}
