package com.adincube.sdk.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import ironsource.mediation.IronSourceConfig;
import ironsource.mediation.ListenerBroadcaster;

import sdk.ads.core.error.adapter.AppConfigException;
import sdk.ads.core.mediation.ActivityAdLoader;

import org.json.JSONObject;

/**
 * The IronSource network, built from its app config. Its interstitial and rewarded adapters share
 * the initializer and the broadcaster, which receives the SDK's rewarded events.
 */
public final class IronSourceMediationAdapter implements ActivityAdLoader {

    public IronSourceConfig config;
    public ListenerBroadcaster broadcaster = new ListenerBroadcaster();
    public Initializer initializer = new Initializer();

    public IronSourceMediationAdapter(JSONObject appConfig) throws AppConfigException {
        this.config = new IronSourceConfig(appConfig);
    }

    @Override
    public String getName() {
        return this.config.getName();
    }

    /**
     * Starts the SDK once, with the app key, and hands it the broadcaster.
     */
    public final class Initializer {

        private boolean started = false;

        public void initialize(Activity activity) {
            if (this.started) {
                return;
            }
            IronSource.setISDemandOnlyRewardedVideoListener(IronSourceMediationAdapter.this.broadcaster);
            IronSource.initISDemandOnly(activity, IronSourceMediationAdapter.this.config.appKey);
            this.started = true;
        }
    }
}
