package app.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;

import com.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;

/** Runs the app against the stand-in server as the tests' user: start, wait, read dialogs. */
public final class Screens {

    /** Starts the server with a fresh LocalServer.config, points the app's setting at it; returns its URL. */
    public static String server(boolean privacyAccepted) throws Exception {
        String url = LocalServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0).edit()
                .putString("serverUrl", url).putBoolean("PRIVACY_ACCEPTED", privacyAccepted).commit();
        return url;
    }

    /** Starts MainActivity after the privacy was accepted and waits for the login screen. */
    public static MainActivity login() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(activity, "loginFragment"));
        return activity;
    }

    public static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed();
    }

    /** Runs the main looper until the background work that posts to it makes the condition true. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for a shown dialog with the given title. */
    public static AlertDialog dialog(int titleId) throws InterruptedException {
        String title = RuntimeEnvironment.getApplication().getString(titleId);
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    public static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}
