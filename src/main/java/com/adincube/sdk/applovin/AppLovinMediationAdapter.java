package com.adincube.sdk.applovin;

import android.content.Context;

import adapter.mediation.ActivityAdLoader;

import com.applovin.sdk.AppLovinSdk;

/**
 * Starts the AppLovin network: holds the SDK instance d that its ad adapters load with.
 */
public final class AppLovinMediationAdapter implements ActivityAdLoader {

    public final AppLovinSdk d;

    public AppLovinMediationAdapter(Context context) {
        this.d = AppLovinSdk.getInstance(context);
    }

    @Override
    public String getName() {
        return "AppLovin";
    }
}
