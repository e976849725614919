/*
 * The contract each network's ad implements for the host, from placement config through load and
 * show to release.
 */
package com.sdk.mediation.adapter;

import android.app.Activity;

import com.sdk.mediation.core.exception.AdLoadException;
import com.sdk.mediation.core.exception.ConfigException;
import com.sdk.mediation.model.request.AdRequestInfo;

import org.json.JSONObject;

/**
 * An ad of one network placement: configured, loaded on an activity, then shown.
 */
public interface AdDisplayable {

    /**
     * Returns the network's shared mediation adapter, which holds the app config.
     */
    ActivityAdLoader getAdapter();

    void setActivity(Activity activity);

    AdapterConfig getConfig();

    void connect() throws AdLoadException;

    /**
     * Throws ConfigException when the placement JSON cannot be used.
     */
    void parseConfig(JSONObject placementJSON) throws ConfigException;

    void load();

    void show();

    boolean isReady();

    boolean isSupported(AdRequestInfo adRequestInfo);

    void release();

    void setExtras(AdapterExtras adapterExtras);

    void setAdListener(AdListener adListener);
}
