/*
 * Writes the throwable at error level under the given location text.
 */
package app.util;

import android.util.Log;

public final class ErrorLogger {

    public static void log(String where, Throwable t) {
        Log.e("ErrorLogger", where, t);
    }
}
