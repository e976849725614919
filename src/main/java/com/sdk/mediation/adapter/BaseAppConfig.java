package com.sdk.mediation.adapter;

import org.json.JSONObject;

/**
 * The app-level config of a network, read by the network's subclass from the app JSON.
 */
public abstract class BaseAppConfig {

    public BaseAppConfig(JSONObject config) {
    }

    public abstract String getNetworkName();
}
