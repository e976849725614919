/*
 * Opens a Play Store details page through a market: URI view intent, either for a given package or
 * for the calling app's own package.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Play Store pages.
 */
public class IntentHelper {

    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The new-task flag lets a context that is not an activity start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppPage(Context context) {
        openPlayStore(context, context.getPackageName());
    }
}
