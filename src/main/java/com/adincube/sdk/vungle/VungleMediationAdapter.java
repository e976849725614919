package com.adincube.sdk.vungle;

import android.content.Context;

import com.ads.mediation.core.ActivityAdLoader;
import com.ads.mediation.core.BaseAppConfig;
import com.ads.mediation.error.exception.AppConfigException;

import mediation.vungle.VungleConfig;
import mediation.vungle.VungleLoadHelper;

import org.json.JSONObject;

/**
 * Vungle's mediation adapter, built from the app-level JSON config. Its ad adapters share the
 * loadHelper, which starts the SDK once.
 */
public final class VungleMediationAdapter implements ActivityAdLoader {

    public final VungleConfig config;
    public final VungleLoadHelper loadHelper;

    public VungleMediationAdapter(Context context, JSONObject config) throws AppConfigException {
        this.config = new VungleConfig(config);
        this.loadHelper = new VungleLoadHelper(context.getApplicationContext(), this.config);
    }

    @Override
    public String getName() {
        return "Vungle";
    }

    public BaseAppConfig getConfig() {
        return config;
    }
}
