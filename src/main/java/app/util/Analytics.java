/*
 * Logs an error with the location, format and network joined by spaces.
 */
package app.util;

import android.util.Log;

import app.ads.model.key.AdFormat;

public final class Analytics {

    public static void logError(String where, AdFormat format, String network, Throwable t) {
        Log.e("Analytics", where + " " + format + " " + network, t);
    }
}
