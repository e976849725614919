/*
 * Reads the id and the limit-ad-tracking flag through Google Play services' AdvertisingIdClient.
 * That call blocks and must not be made on the main thread.
 */
package app.advertising;

import android.content.Context;

import app.ads.model.AdInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id from Google Play services.
 */
public final class DefaultAdvertisingInfoFetcher implements AdvertisingInfoFetcher {

    @Override
    public final AdInfo fetch(Context context) {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
