package com.ads.mediation.core;

import android.app.Activity;

import com.ads.mediation.error.exception.AdLoadException;
import com.ads.mediation.error.exception.ConfigException;
import com.ads.mediation.model.request.AdRequestInfo;

import org.json.JSONObject;

/**
 * One ad of one network. The host sets the config, activity and listeners, then calls loadAd,
 * show when isReady, and destroy.
 */
public interface AdDisplayable {

    ActivityAdLoader getMediationAdapter();

    AdapterConfig getConfig();

    void setConfig(JSONObject config) throws ConfigException;

    void setActivity(Activity activity);

    void setEventListener(AdListener adListener);

    void setOptions(AdapterExtras options);

    boolean shouldOverride(AdRequestInfo adRequestInfo);

    void loadAd() throws AdLoadException;

    void load();

    void show();

    boolean isReady();

    void destroy();
}
