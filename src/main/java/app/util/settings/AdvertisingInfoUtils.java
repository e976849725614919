/*
 * Round-trips an AdInfo through two string preferences, storing the opt-out as "true" or "false".
 */
package app.util.settings;

import android.content.Context;

import app.ads.model.AdInfo;
import app.util.PrefsStorage;

/**
 * Stores the advertising info in the SDK's shared preferences.
 */
public final class AdvertisingInfoUtils {

    public static AdInfo readInfo(Context context) {
        // Before any write, the id reads as null and the opt-out as false, because
        // parseBoolean(null) is false.
        return new AdInfo(PrefsStorage.getString(context, "advertising_id"),
                Boolean.parseBoolean(PrefsStorage.getString(context, "advertising_opt_out")));
    }

    public static void writeInfo(Context context, AdInfo info) {
        PrefsStorage.putString(context, "advertising_id", info.id);
        PrefsStorage.putString(context, "advertising_opt_out", String.valueOf(info.optOut));
    }
}
