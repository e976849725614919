/*
 * Tests the first-run privacy screen. The continue button stays disabled until the checkbox is
 * ticked, Read opens the server's privacy page, and continuing loads the config and moves on to
 * login. Screens.server(false) stores the server URL with privacy not yet accepted, so
 * MainActivity starts on this screen.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.MainActivity;

import free.musical.fans.followers.likes.hearts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyFragmentTest {

    @Test
    public void acceptingPrivacyLoadsConfigAndShowsLogin() throws Exception {
        String url = Screens.server(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.shown(activity, "privacyFragment"));
        View accept = activity.findViewById(R.id.btnContinue);
        assertFalse(accept.isEnabled());
        activity.findViewById(R.id.chkPrivacy).performClick();
        assertTrue(accept.isEnabled());

        activity.findViewById(R.id.btnRead).performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, read.getAction());
        // The page address comes from the server URL stored in SETTINGS.
        assertEquals(url + "/privacy.html", read.getDataString());

        accept.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // While the config loads, the progress bar is shown and the button hidden so it cannot be
        // pressed twice.
        assertEquals(View.INVISIBLE, accept.getVisibility());
        Screens.waitFor(() -> Screens.shown(activity, "loginFragment"));

        // The acceptance is stored: the next start skips the privacy screen.
        MainActivity again = Screens.login();
        // Once acceptance is stored, the second MainActivity never creates the privacy fragment
        // and goes straight to login.
        assertEquals(null, again.getFragmentManager().findFragmentByTag("privacyFragment"));
    }

    @Test
    public void unreachableServerShowsErrorWhoseOkTriesAgain() throws Exception {
        String url = Screens.server(false);
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0);
        settings.edit().putString("serverUrl", "http://127.0.0.1:1").commit(); // nothing listens there
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.chkPrivacy).performClick();
        activity.findViewById(R.id.btnContinue).performClick();
        AlertDialog error = Screens.dialog(R.string.error);
        assertEquals(activity.getString(R.string.config_error), Screens.message(error));

        // Puts the working URL back before OK, because OK retries the config load with whatever
        // URL is stored at that point.
        settings.edit().putString("serverUrl", url).commit();
        Screens.click(error, DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(() -> Screens.shown(activity, "loginFragment"));
    }
}
