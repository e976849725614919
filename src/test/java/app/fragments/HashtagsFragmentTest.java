/*
 * Checks the finish screen: its 24-hour countdown, the remaining-plays label, a hashtag dialog
 * that copies to the clipboard, and a restart button that returns to the game. The test reaches
 * the game screen from the profile, calls showFinish directly instead of playing the whole flow,
 * and then moves time on with the main looper.
 */
package app.fragments;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.MainActivity;

import free.musical.fans.followers.likes.hearts.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HashtagsFragmentTest {

    @Test
    public void finishScreenCountsDownCopiesHashtagsAndRestarts() throws Exception {
        Screens.server(true);
        MainActivity activity = Screens.logIn(Screens.login(), "alice", "profileFragment");
        activity.findViewById(R.id.btnRestartProcess).performClick();
        Screens.waitFor(() -> Screens.shown(activity, "gameFragment"));
        // The generate flow ends here.
        ((GameFragment) activity.getFragmentManager().findFragmentByTag("gameFragment")).showFinish();
        Screens.waitFor(() -> Screens.shown(activity, "finishFragment"));

        View finish = activity.getFragmentManager().findFragmentByTag("finishFragment").getView();
        TextView countdown = finish.findViewById(R.id.txtCountdown);
        // The first tick comes within the first second (the UI's frames move the clock on).
        String first = countdown.getText().toString();
        // Either value is accepted, because a tick may already have run before the first read.
        assertTrue(first, first.equals("24:00:00") || first.equals("23:59:59"));
        // One minute of looper time takes 24:00:00 to 23:59:00, or 23:59:59 to 23:58:59, matching
        // the expected value below.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(first.equals("24:00:00") ? "23:59:00" : "23:58:59", countdown.getText().toString());
        assertEquals("You can play 3 more times today",
                ((TextView) finish.findViewById(R.id.txtPlayLabel)).getText().toString());

        finish.findViewById(R.id.btnHashtags).performClick();
        AlertDialog hashtags = Screens.dialog(R.string.finish_button_hashtags);
        String tags = Screens.message(hashtags);
        assertTrue(tags, tags.matches("(#\\w+ ){15}"));
        Screens.click(hashtags, BUTTON_POSITIVE);
        assertEquals(tags, Screens.clipboard(activity));

        finish.findViewById(R.id.btnRestartProcess).performClick();
        // Waits for the finish fragment to be removed before checking that the game screen is
        // resumed.
        Screens.waitFor(() -> activity.getFragmentManager().findFragmentByTag("finishFragment") == null);
        assertTrue(Screens.shown(activity, "gameFragment"));
    }
}
