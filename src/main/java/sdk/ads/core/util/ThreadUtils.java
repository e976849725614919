package sdk.ads.core.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import sdk.ads.core.util.function.Callback;

/**
 * Delivers events to the host's listeners on the main thread.
 */
public final class ThreadUtils {

    /**
     * Runs callback with listener on the main thread: at once when called there, else posted.
     * Nothing runs when listener is null; tag names the event in the log.
     */
    public static <T> void runOnMainThread(String tag, final T listener, final Callback<T> callback) {
        if (listener == null) {
            Log.d(tag, "no listener");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run(listener);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.run(listener));
        }
    }
}
