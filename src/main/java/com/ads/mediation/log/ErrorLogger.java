/*
 * Logs an error with its stack trace at error level, tagged ErrorLogger.
 */
package com.ads.mediation.log;

import android.util.Log;

public final class ErrorLogger {

    public static void logError(String where, Throwable e) {
        Log.e("ErrorLogger", where, e);
    }
}
