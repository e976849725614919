/*
 * Contract for reading advertising info for a Context. A lookup may fail with
 * SettingNotFoundException.
 */
package app.advertising;

import android.content.Context;
import android.provider.Settings;

import app.ads.model.AdInfo;

public interface AdvertisingInfoFetcher {
    AdInfo fetch(Context context) throws Settings.SettingNotFoundException;
}
