package com.ads.mediation.log;

import android.util.Log;

/**
 * Error tracking: a plain log entry, as no analytics service is reached.
 */
public final class Analytics {

    public static void trackError(String where, Throwable e) {
        Log.w("Analytics", where + ": " + e);
    }
}
