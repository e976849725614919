/*
 * Reports an exception as a warning log line; no instance can be made.
 */
package com.sdk.mediation.logging;

import android.util.Log;

public final class Analytics {

    private Analytics() {
    }

    public static void reportException(String where, Throwable e) {
        Log.w("Analytics", "exception in " + where + ": " + e);
    }
}
