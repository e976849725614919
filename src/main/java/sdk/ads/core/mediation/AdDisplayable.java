package sdk.ads.core.mediation;

import sdk.ads.core.error.adapter.AdapterException;

/**
 * An ad that the host loads, checks and shows.
 */
public interface AdDisplayable {

    ActivityAdLoader getLoader();

    void load() throws AdapterException;

    boolean isReady();

    void show();

    void destroy();
}
