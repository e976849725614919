package com.sdk.mediation.adapter;

import org.json.JSONObject;

/**
 * The config of one placement, read by the network's subclass from the placement JSON.
 */
public abstract class AdapterConfig {

    public AdapterConfig(JSONObject config) {
    }

    public abstract String getNetworkName();
}
