/*
 * Drives the game screen end to end through Screens and LocalServer.config. Each test sets server
 * options and logs in with the profile check off, which leads straight to gameFragment. It then
 * flips the three cards and follows Play again or restart through ads, dialogs and the rating
 * prompt. Card faces are told apart by the drawable resource id that Robolectric records.
 * AdinCube.Interstitial.fill is static and shared across tests, so tearDown restores it after each
 * one.
 */
package app.fragments;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.MainActivity;
import com.adincube.sdk.AdinCube;
import com.stepstone.apprating.AppRatingDialog;

import free.musical.fans.followers.likes.hearts.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {

    /** Logs in without the profile check, which opens the game screen. */
    private static MainActivity game() throws Exception {
        // Without this flag the login stops at the profile screen, and logIn would wait for
        // gameFragment in vain.
        LocalServer.config.put("checkProfile", false);
        return Screens.logIn(Screens.login(), "alice", "gameFragment");
    }

    /** Flips the three cards and returns the points their images show. */
    private static int flipCards(MainActivity activity) {
        int total = 0;
        for (int card : new int[]{R.id.imgCard1, R.id.imgCard2, R.id.imgCard3}) {
            ImageView image = activity.findViewById(card);
            image.performClick();
            // Robolectric's shadow keeps the resource id the drawable was created from, which is
            // how the card's face is identified.
            int shown = shadowOf(image.getDrawable()).getCreatedFromResId();
            // Any face other than the three point drawables counts as zero; faces of 500, 1000 and
            // 5000 give a total of 6500.
            total += shown == R.drawable.ic_card_500 ? 500 : shown == R.drawable.ic_card_1000 ? 1000
                    : shown == R.drawable.ic_card_5000 ? 5000 : 0;
        }
        return total;
    }

    @Test
    public void cardsAddPointsAndPlayAgainShowsRewardedAd() throws Exception {
        Screens.server(true);
        MainActivity activity = game();
        View playAgain = activity.findViewById(R.id.btnPlayAgain);
        // Restart is disabled before any card is flipped and enabled once all three are, as the
        // check below shows.
        assertFalse(activity.findViewById(R.id.btnRestartProcess).isEnabled());
        int points = flipCards(activity);
        // The label shows the summed points with a leading plus, "+6500" for the example total
        // above.
        assertEquals("+" + points, Screens.text(activity, R.id.txtNewPoints));
        assertTrue(activity.findViewById(R.id.btnRestartProcess).isEnabled());
        assertEquals(View.VISIBLE, playAgain.getVisibility());

        // AdMob's rewarded ad rewards the user: the cards are turned back.
        playAgain.performClick();
        // The button hides once the rewarded ad has paid out, and the first card shows its back
        // again.
        assertEquals(View.GONE, playAgain.getVisibility());
        assertEquals(R.drawable.ic_card, shadowOf(((ImageView) activity.findViewById(R.id.imgCard1)).getDrawable())
                .getCreatedFromResId());
    }

    @Test
    public void facadeRewardedAdTurnsCardsBackOnce() throws Exception {
        Screens.server(true);
        // Switches the app's ads to the AdinCube provider for this test only.
        LocalServer.config.put("adProvider", "adincube");
        MainActivity activity = game();
        flipCards(activity);
        activity.findViewById(R.id.btnPlayAgain).performClick();
        for (int card : new int[]{R.id.imgCard1, R.id.imgCard2, R.id.imgCard3}) {
            ImageView image = activity.findViewById(card);
            assertEquals(R.drawable.ic_card, shadowOf(image.getDrawable()).getCreatedFromResId());
            // The turned-back cards must be clickable again so that a new round can start.
            assertTrue(image.isClickable());
        }
        // No toast means this Play again did not take the error path checked at the end of the
        // test.
        assertNull(ShadowToast.getLatestToast());

        // The rewarded ad is not loaded again: the next Play again finds none.
        flipCards(activity);
        activity.findViewById(R.id.btnPlayAgain).performClick();
        assertEquals(activity.getString(R.string.game_play_again_error), ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        // The fill flag is static, so a test that clears it would leave every later test with no
        // interstitial fill.
        AdinCube.Interstitial.fill = true;
    }

    /** Logs in with the facade's ads in fake mode; the interstitial loaded at start is the last. */
    private static MainActivity facadeWithoutNetwork(int ctLower) throws Exception {
        Screens.server(true);
        LocalServer.config.put("adProvider", "adincube").put("fakeMode", true).put("ctLower", ctLower);
        MainActivity activity = game();
        flipCards(activity);
        // Clearing fill after the game screen has loaded its interstitial stops any further one
        // from loading. ctLower 1 spends the loaded interstitial at restart, while 0 keeps it for
        // the flow's last step, as the two tests below show.
        AdinCube.Interstitial.fill = false;
        activity.findViewById(R.id.btnRestartProcess).performClick();
        return activity;
    }

    @Test
    public void waitAfterCtLowerInterstitialEndsWithoutNextAd() throws Exception {
        MainActivity activity = facadeWithoutNetwork(1);
        AlertDialog start = Screens.dialog(R.string.game_process_finished_dialog_title);
        // With ctLower 1 the only interstitial is spent at restart, and the wait for the next one
        // ends in fake mode's start dialog instead of hanging.
        assertEquals(activity.getString(R.string.game_process_fake_dialog_text), Screens.message(start));
    }

    @Test
    public void waitAfterFlowInterstitialEndsWithoutNextAd() throws Exception {
        facadeWithoutNetwork(0);
        // With ctLower 0 the start dialog comes first, and the interstitial is kept for the last
        // step.
        Screens.click(Screens.dialog(R.string.game_process_finished_dialog_title), BUTTON_POSITIVE);
        Screens.click(Screens.dialog(R.string.game_process_laststep_dialog_title), BUTTON_POSITIVE);
        // The interstitial was shown and closed; the last step comes back, and then the result.
        Screens.click(Screens.dialog(R.string.game_process_laststep_dialog_title), BUTTON_POSITIVE);
        // The finished dialog's message begins with a hashtag, which shows the flow reached its
        // result.
        assertTrue(Screens.message(Screens.dialog(R.string.game_process_finished_dialog_title)).startsWith("#"));
    }

    @Test
    public void generateFlowRunsThroughAdsAndRatingToFinishScreen() throws Exception {
        Screens.server(true);
        // Caps the flow's wait at 100 ms, so the progress run finishes well within
        // Screens.waitFor's limit.
        LocalServer.config.put("maxFlowWaitMs", 100);
        MainActivity activity = game();
        flipCards(activity);
        // The ctLower interstitial shows and closes first, then the start dialog.
        activity.findViewById(R.id.btnRestartProcess).performClick();
        Screens.click(Screens.dialog(R.string.profile_dialog_title_start), BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clProgress).getVisibility());

        AlertDialog lastStep = Screens.dialog(R.string.game_process_laststep_dialog_title);
        assertEquals("100", Screens.text(activity, R.id.txtProgressPercent));
        // The last-step text is the server's format string with the app's target word filled in,
        // expected here as "hearts".
        assertEquals(String.format(LocalServer.config.getString("process_laststep_dialog_text"), "hearts"),
                Screens.message(lastStep));
        // The user clicks the flow interstitial, as the ad SDK reports it; then the flow goes on.
        GameFragment game = (GameFragment) activity.getFragmentManager().findFragmentByTag("gameFragment");
        // Calls the SDK listener directly, since no ad is actually shown under Robolectric.
        game.flowInterstitial.listener.onAdLeftApplication();
        Screens.click(lastStep, BUTTON_POSITIVE);
        Screens.click(Screens.dialog(R.string.game_process_finished_dialog_title), BUTTON_POSITIVE);

        AppRatingDialog rating = (AppRatingDialog) Screens.dialog(R.string.rating_dialog);
        // Five stars takes the high-rating path: a promo dialog whose message ends in an
        // eight-character code.
        rating.bar.setRating(5);
        Screens.click(rating, BUTTON_POSITIVE);
        AlertDialog promo = Screens.dialog(R.string.rating_dialog_promo_title);
        String message = Screens.message(promo);
        Screens.click(promo, BUTTON_POSITIVE);
        // Confirming the promo copies the message's last eight characters to the clipboard and
        // opens the store page for this package.
        assertEquals(message.substring(message.length() - 8), Screens.clipboard(activity));
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        Screens.waitFor(() -> Screens.shown(activity, "finishFragment"));
    }

    @Test
    public void fakeModeCrossPromotionAndLowRatingTakeTheirOwnDialogs() throws Exception {
        Screens.server(true);
        // Fake mode with ctLower 0 and a cross-promotion package, so each of the three dialogs
        // takes its fake or promotion branch.
        LocalServer.config.put("fakeMode", true).put("ctLower", 0).put("crossPromotion", "com.example.other");
        MainActivity activity = game();
        flipCards(activity);
        activity.findViewById(R.id.btnRestartProcess).performClick();
        AlertDialog start = Screens.dialog(R.string.game_process_finished_dialog_title);
        assertEquals(activity.getString(R.string.game_process_fake_dialog_text), Screens.message(start));
        Screens.click(start, BUTTON_POSITIVE);

        // The last step opens the promoted app's page, then the fake finished dialog gives hashtags.
        Screens.click(Screens.dialog(R.string.game_process_laststep_dialog_title), BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.other",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Runs main-looper work posted up to 1.5 s ahead, which the fake finished dialog needs
        // before it appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AlertDialog hashtags = Screens.dialog(R.string.game_process_finished_dialog_title);
        String tags = Screens.message(hashtags);
        // The regex requires exactly fifteen hashtags, each made of word characters and followed
        // by one space.
        assertTrue(tags, tags.matches("(#\\w+ ){15}"));
        Screens.click(hashtags, BUTTON_POSITIVE);
        assertEquals(tags, Screens.clipboard(activity));

        // Below minRating: the rated dialog, and fake mode shows no finish screen.
        AppRatingDialog rating = (AppRatingDialog) Screens.dialog(R.string.rating_dialog);
        // Two stars is below minRating, so the rated dialog appears instead of the promo.
        rating.bar.setRating(2);
        Screens.click(rating, BUTTON_POSITIVE);
        Screens.click(Screens.dialog(R.string.rating_dialog_rated), BUTTON_POSITIVE);
        assertNull(activity.getFragmentManager().findFragmentByTag("finishFragment"));
        // Nothing was started after the promoted app's page opened earlier, so a low rating opens
        // no store page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
