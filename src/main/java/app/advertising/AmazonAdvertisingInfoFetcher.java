/*
 * Reads the advertising id and the limit-ad-tracking flag from the device's secure settings. Any
 * non-zero flag counts as opted out. A missing flag throws SettingNotFoundException to the caller.
 */
package app.advertising;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import app.ads.model.AdInfo;

/**
 * Amazon devices keep the advertising id and the opt-out in secure settings.
 */
public final class AmazonAdvertisingInfoFetcher implements AdvertisingInfoFetcher {

    @Override
    public final AdInfo fetch(Context context) throws Settings.SettingNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        return new AdInfo(Settings.Secure.getString(resolver, "advertising_id"),
                Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0);
    }
}
