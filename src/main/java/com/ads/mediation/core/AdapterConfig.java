package com.ads.mediation.core;

import org.json.JSONObject;

/**
 * Settings of one ad, parsed from the JSON the host hands to setConfig.
 */
public abstract class AdapterConfig {

    public AdapterConfig(JSONObject config) {
    }

    public abstract String getName();
}
