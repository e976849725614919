package adapter.mediation;

import adapter.core.exceptions.AdLoadException;

/**
 * The host's listener for the outcome of a load.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdLoadError(AdLoadException error);
}
