package com.adincube.sdk.appnext;

import adapter.appnext.AppNextAdConfig;
import adapter.core.exceptions.ConfigException;
import adapter.mediation.ActivityAdLoader;

import org.json.JSONObject;

/**
 * Starts the AppNext network from the app's AppNext config; getAdConfig() gives the ad options
 * that its ad adapters load with.
 */
public final class AppNextMediationAdapter implements ActivityAdLoader {

    private final AppNextAdConfig adConfig;

    public AppNextMediationAdapter(JSONObject appConfig) throws ConfigException {
        this.adConfig = new AppNextAdConfig(appConfig);
    }

    public AppNextAdConfig getAdConfig() {
        return this.adConfig;
    }

    @Override
    public String getName() {
        return "AppNext";
    }
}
