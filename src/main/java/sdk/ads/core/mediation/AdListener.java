package sdk.ads.core.mediation;

import sdk.ads.core.error.adapter.AdapterException;

/**
 * The host's listener for the load of an adapter's ad.
 */
public interface AdListener {

    void onAdReady(MediationAdapter adapter);

    void onAdNotReady(MediationAdapter adapter);

    void onLoadError(MediationAdapter adapter, AdapterException e);
}
