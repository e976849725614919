package com.sdk.mediation.adapter;

/**
 * A network's mediation adapter: holds the network's app config and what its ads share.
 */
public interface ActivityAdLoader {

    BaseAppConfig getAppConfig();

    String getNetworkName();
}
