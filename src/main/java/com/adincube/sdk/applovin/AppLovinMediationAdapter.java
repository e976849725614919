package com.adincube.sdk.applovin;

import android.content.Context;

import adapter.mediation.ActivityAdLoader;

import com.applovin.sdk.AppLovinSdk;

/**
 * Starts the AppLovin network: holds the SDK instance that its ad adapters load with.
 */
public final class AppLovinMediationAdapter implements ActivityAdLoader {

    public final AppLovinSdk sdk;

    public AppLovinMediationAdapter(Context context) {
        this.sdk = AppLovinSdk.getInstance(context);
    }

    @Override
    public String getName() {
        return "AppLovin";
    }
}
