/*
 * Registers one default notification channel and builds notifications that use it. getInstance
 * lazily creates a single helper, and its constructor registers the channel on Android 8.0 and
 * later. The static createNotification only fills a builder with that channel id, so getInstance
 * should run before such a notification is posted on those versions.
 */
package app.ads.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.util.AppContext;

public class NotificationChannelHelper {
    public static NotificationChannelHelper instance = null;

    public static NotificationChannelHelper getInstance() {
        if (NotificationChannelHelper.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a helper.
            synchronized(NotificationChannelHelper.class) {
                if (NotificationChannelHelper.instance == null) {
                    NotificationChannelHelper.instance = new NotificationChannelHelper();
                }
            }
        }
        return NotificationChannelHelper.instance;
    }

    public static NotificationCompat.Builder createNotification(String title, String content) {
        // Must match the channel id registered in the constructor.
        String CHANNEL_ID = "default_notification_channel";

        Context context = AppContext.get();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(android.R.drawable.ic_notification_overlay);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // With no content intent, tapping the notification starts nothing.
        builder.setContentIntent(null);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        return builder;
    }

    public NotificationChannelHelper() {
        // NotificationChannel exists only from API 26, so older versions skip registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "default_notification_channel";


            Context context = AppContext.get();
            NotificationChannel channel =
                new NotificationChannel(CHANNEL_ID, "Default notification channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
