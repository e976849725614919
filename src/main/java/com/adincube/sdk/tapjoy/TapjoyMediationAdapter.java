package com.adincube.sdk.tapjoy;

import com.sdk.mediation.adapter.ActivityAdLoader;
import com.sdk.mediation.adapter.BaseAppConfig;
import com.sdk.mediation.core.exception.AppConfigException;

import mediation.tapjoy.TapjoyAppConfig;
import mediation.tapjoy.TapjoyInitializer;

import org.json.JSONObject;

/**
 * The Tapjoy mediation adapter, built from the app JSON config. Its ads share one SDK connection
 * through the initializer.
 */
public final class TapjoyMediationAdapter implements ActivityAdLoader {

    public final TapjoyInitializer initializer = new TapjoyInitializer();
    private final TapjoyAppConfig appConfig;

    public TapjoyMediationAdapter(JSONObject appJSON) throws AppConfigException {
        this.appConfig = new TapjoyAppConfig(appJSON);
    }

    @Override
    public final BaseAppConfig getAppConfig() {
        return this.appConfig;
    }

    @Override
    public final String getNetworkName() {
        return this.appConfig.getNetworkName();
    }
}
