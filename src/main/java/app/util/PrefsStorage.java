/*
 * Thin access to the private "app.ads" preferences file. Reads return null for a missing key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences.
 */
public final class PrefsStorage {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app.ads", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk later, so a following getString sees
        // the value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
