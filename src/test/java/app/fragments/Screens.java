package app.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.MainActivity;

import free.musical.fans.followers.likes.hearts.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;

/** Runs the app against the stand-in server as the tests' user: start, wait, read dialogs. */
final class Screens {

    /** Starts the server with a fresh LocalServer.config and points the app at it. */
    static String server(boolean privacyAccepted) throws Exception {
        String url = LocalServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0).edit()
                .putString("serverUrl", url).putBoolean("PRIVACY_ACCEPTED", privacyAccepted).commit();
        return url;
    }

    /** Starts MainActivity, privacy accepted, and waits for the login screen. */
    static MainActivity login() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(activity, "loginFragment"));
        return activity;
    }

    /** Types the name, taps Login and waits for the screen it leads to. */
    static MainActivity logIn(MainActivity activity, String name, String screen) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editText)).setText(name);
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shown(activity, screen));
        return activity;
    }

    static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed();
    }

    /** Runs the main looper until background work posting to it makes the condition true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for a shown dialog with the given title. */
    static AlertDialog dialog(int titleId) throws InterruptedException {
        String title = RuntimeEnvironment.getApplication().getString(titleId);
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String clipboard(Context context) {
        return context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}
