/*
 * Checks that the notification helper registers the default channel when the singleton is first
 * created, and that createNotification builds a notification on that channel with the given title
 * and text.
 */
package app.ads.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelHelperTest {

    @Test
    public void registersChannelAndBuildsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.set(context);
        // Clearing the singleton makes getInstance build a new one, so the channel is registered
        // again for this test's context.
        NotificationChannelHelper.instance = null;
        NotificationChannelHelper.getInstance();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("default_notification_channel"));

        Notification notification = NotificationChannelHelper.createNotification("Reward", "5 hearts").build();
        // The builder targets the registered channel, so the two channel ids must match.
        assertEquals("default_notification_channel", notification.getChannelId());
        assertEquals("Reward", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("5 hearts", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
