package com.adincube.sdk.facebook;

import app.ads.mediation.ActivityAdLoader;

/**
 * The Facebook network's mediation adapter, which the host creates and hands to the Facebook ad adapters.
 */
public final class FacebookMediationAdapter implements ActivityAdLoader {
    @Override
    public String getName() {
        return "Facebook";
    }
}
