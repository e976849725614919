package com.ads.mediation.core;

import org.json.JSONObject;

/**
 * App-level settings of one network, parsed from the JSON its mediation adapter is built with.
 */
public abstract class BaseAppConfig {

    public BaseAppConfig(JSONObject config) {
    }

    public abstract String getName();
}
