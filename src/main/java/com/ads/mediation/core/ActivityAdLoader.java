package com.ads.mediation.core;

/**
 * A network's mediation adapter: the object the host creates once per network, which its ad
 * adapters share and hand back from getMediationAdapter().
 */
public interface ActivityAdLoader {

    String getName();
}
