package app.util;

import android.content.Context;

/**
 * The application context of the SDK; its caller sets it once, at start.
 */
public final class AppContext {

    public static Context context = null;

    public static void set(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
