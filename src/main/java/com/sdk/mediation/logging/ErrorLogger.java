/*
 * Static error logging with a stack trace, tagged ErrorLogger; no instance can be made.
 */
package com.sdk.mediation.logging;

import android.util.Log;

public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logError(String where, Throwable e) {
        Log.e("ErrorLogger", where, e);
    }
}
