/*
 * Covers the login screen against LocalServer: a typed name sent with the keyboard's Send or the
 * Enter key, and an unknown name that still leads to a bare profile. It also covers the token
 * sign-in enabled by loginApiClientId, and the not-working help link shown after a finished flow.
 * Each test first starts the server through Screens, which gives it a fresh LocalServer.config and
 * a stored server URL.
 */
package app.fragments;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.common.AuthDialog;
import app.common.AppUtils;

import com.MainActivity;

import free.musical.fans.followers.likes.hearts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void typedNameIsLookedUpAndItsProfileShown() throws Exception {
        Screens.server(true);
        MainActivity activity = Screens.login();
        activity.findViewById(R.id.btnLogin).performClick();
        // Pressing Login with an empty field shows an error dialog with the empty-username text.
        assertEquals(activity.getString(R.string.empty_username), Screens.message(Screens.dialog(R.string.error)));

        EditText name = activity.findViewById(R.id.editText);
        // The spaces around the name are dropped before the lookup, since the profile shown is
        // @alice.
        name.setText(" alice ");
        // The keyboard's Send comes without a KeyEvent.
        name.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The connecting dialog must appear while the lookup runs, before the profile screen.
        Screens.dialog(R.string.dialog_title_connecting);
        Screens.waitFor(() -> Screens.shown(activity, "profileFragment"));
        assertEquals("Alice Example", Screens.text(activity, R.id.txtFullname));
        assertEquals("@alice", Screens.text(activity, R.id.txtUsername));
    }

    @Test
    public void unknownNameGoesOnWithBareProfileAndUncheckedNameOpensGame() throws Exception {
        Screens.server(true);
        MainActivity activity = Screens.login();
        EditText name = activity.findViewById(R.id.editText);
        name.setText("nobody");
        // The Enter key press leads to the same login as Send.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AlertDialog notFound = Screens.dialog(R.string.error);
        assertEquals(activity.getString(R.string.dialog_text_profile_not_found, "hearts"), Screens.message(notFound));
        Screens.click(notFound, BUTTON_POSITIVE);
        Screens.waitFor(() -> Screens.shown(activity, "profileFragment"));
        // With no profile on the server, the screen shows a dash for the full name and the typed
        // name as the username.
        assertEquals("-", Screens.text(activity, R.id.txtFullname));
        assertEquals("@nobody", Screens.text(activity, R.id.txtUsername));

        LocalServer.config.put("checkProfile", false);
        // With checkProfile off, the next login goes to the game screen instead of the profile.
        Screens.logIn(Screens.login(), "bob", "gameFragment");
    }

    @Test
    public void signInTokenIsExchangedForUsername() throws Exception {
        Screens.server(true);
        LocalServer.config.put("loginApiClientId", "client-1");
        MainActivity activity = Screens.login();
        // A client id hides the name field and replaces the label with the sign-in text.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.editText).getVisibility());
        assertEquals(activity.getString(R.string.login_api_lbl), Screens.text(activity, R.id.lblLogin));
        activity.findViewById(R.id.btnLogin).performClick();
        AuthDialog auth = (AuthDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The server exchanges this token for the username bob, which the profile screen then
        // shows.
        auth.tokenField.setText("token-bob");
        Screens.click(auth, BUTTON_POSITIVE);
        Screens.waitFor(() -> Screens.shown(activity, "profileFragment"));
        assertEquals("@bob", Screens.text(activity, R.id.txtUsername));
    }

    @Test
    public void notWorkingHelpShowsAfterFinishedFlowUnlessHidden() throws Exception {
        Screens.server(true);
        // Stores the finished-flow mark in the app's settings; the help link is only visible once
        // it is set.
        AppUtils.setFlowFinished(RuntimeEnvironment.getApplication());
        MainActivity activity = Screens.login();
        View help = activity.findViewById(R.id.txtNotWorking);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals(activity.getString(R.string.not_working_help_text),
                Screens.message(Screens.dialog(R.string.not_working_help_btn)));

        LocalServer.config.put("hideNotWorkingHelp", true);
        // hideNotWorkingHelp takes precedence over the finished flow on the next start.
        assertEquals(View.GONE, Screens.login().findViewById(R.id.txtNotWorking).getVisibility());
    }
}
