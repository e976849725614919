/*
 * Tests the Tapjoy interstitial and rewarded adapters, the mediation adapter's shared initializer
 * and the consent handler under Robolectric. Ads register their placements with the initializer on
 * connect. Their loads finish only when idle() runs the work queued on the main looper. Several
 * tests call the adapters' placement, video and connect listeners directly to play SDK callbacks.
 * Every ad in a test writes into one Events list, so each assertion reads the whole event
 * sequence.
 */
package mediation.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adincube.sdk.tapjoy.TapjoyMediationAdapter;
import com.sdk.mediation.adapter.AdDisplayable;
import com.sdk.mediation.adapter.AdError;
import com.sdk.mediation.adapter.AdListener;
import com.sdk.mediation.adapter.interstitial.InterstitialListener;
import com.sdk.mediation.adapter.rewarded.RewardedAdCallback;
import com.sdk.mediation.core.exception.AppConfigException;
import com.sdk.mediation.core.exception.ConfigException;
import com.sdk.mediation.core.exception.ConfigMissingException;
import com.sdk.mediation.model.consent.GdprConsentStatus;
import com.tapjoy.TJError;
import com.tapjoy.Tapjoy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TapjoyAdaptersTest {

    /** The host's listeners: each event is written down. */
    static final class Events extends ArrayList<String> implements AdListener, InterstitialListener, RewardedAdCallback {
        public void onAdLoaded() { add("loaded"); }
        /**
         * The error type and message are joined by a space, so a null message shows as "null", as
         * configAndLoadErrors expects.
         */
        public void onAdLoadFailed(AdError e) { add(e.type + " " + e.message); }
        /**
         * Both show callbacks write the same word, so interstitial and rewarded sequences read
         * alike.
         */
        public void onInterstitialShown() { add("shown"); }
        public void onRewardedVideoShown() { add("shown"); }
        public void onVideoCompleted() { add("completed"); }
        public void onAdDismissed(AdDisplayable ad) { add("dismissed"); }
        public void onAdError(AdDisplayable ad, AdError e) { add("error " + e.message); }
    }

    /**
     * JUnit 4 makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final Events events = new Events();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private TapjoyMediationAdapter mediation() throws Exception {
        // The SDK key sits under "k"; an empty object makes this constructor throw
        // AppConfigException, as checked near the end of
        // failedConnectionRetriesAndConsentIsApplied.
        return new TapjoyMediationAdapter(new JSONObject("{\"k\":\"sdk-key\"}"));
    }

    private TapjoyInterstitial interstitial(TapjoyMediationAdapter mediation) throws Exception {
        TapjoyInterstitial ad = new TapjoyInterstitial(mediation);
        // The placement name sits under "p"; configAndLoadErrors checks that null and an empty
        // object are rejected.
        ad.parseConfig(new JSONObject("{\"p\":\"level_end\"}"));
        ad.setActivity(activity);
        ad.setAdListener(events);
        ad.setListener(events);
        return ad;
    }

    private static void idle() {
        // Robolectric's main looper runs posted work only when idled, which is why the ads below
        // are not ready until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsOnceConnectedAndShows() throws Exception {
        TapjoyMediationAdapter mediation = mediation();
        TapjoyInterstitial ad = interstitial(mediation);
        ad.connect();
        // The connect is expected to leave exactly one placement registered with the shared
        // initializer.
        assertEquals(1, mediation.initializer.placements.size());
        assertFalse(ad.isReady());
        idle();
        assertTrue(ad.isReady());
        ad.show();
        assertEquals("[loaded, shown, dismissed]", events.toString());
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardedCompletesRewardRequestAndReportsCompletion() throws Exception {
        TapjoyRewardedVideo ad = new TapjoyRewardedVideo(mediation());
        ad.parseConfig(new JSONObject("{\"p\":\"bonus\"}"));
        ad.setActivity(activity);
        ad.setAdListener(events);
        ad.setListener(events);
        ad.connect();
        idle();
        // The reward request is played directly. Its completion callback writes to events, and the
        // expected sequence requires the adapter to complete it before show is called.
        ad.placementListener.onRewardRequest(ad.placement, () -> events.add("reward request completed"), "coins", 5);
        ad.show();
        assertEquals("[loaded, reward request completed, shown, completed, dismissed]", events.toString());
        ad.videoListener.onVideoError(ad.placement, "codec");
        // The video error comes after the five events of the show, so it is read at index 5 and is
        // reported through onAdError.
        assertEquals("error codec", events.get(5));
    }

    @Test
    public void failedConnectionRetriesAndConsentIsApplied() throws Exception {
        TapjoyMediationAdapter mediation = mediation();
        TapjoyInterstitial ad = interstitial(mediation);
        ad.connect();
        // A failed connection is played by hand. Afterwards the initializer must be neither
        // connecting nor connected, so a new connect can start over.
        mediation.initializer.connectListener.onConnectFailure();
        assertFalse(mediation.initializer.connecting || mediation.initializer.connected);
        ad.connect();
        assertTrue(mediation.initializer.connecting);
        idle();
        assertTrue(ad.isReady());

        TapjoyGdprHandler gdpr = new TapjoyGdprHandler();
        gdpr.applyConsent(activity, GdprConsentStatus.ACCEPTED);
        assertEquals(true, Tapjoy.subjectToGdpr);
        // ACCEPTED marks the user as subject to GDPR with consent "1".
        assertEquals("1", Tapjoy.userConsent);
        gdpr.applyConsent(activity, GdprConsentStatus.DECLINED);
        assertEquals("0", Tapjoy.userConsent);
        gdpr.applyConsent(activity, GdprConsentStatus.ACCEPTED);
        gdpr.applyConsent(activity, GdprConsentStatus.UNKNOWN);
        // UNKNOWN after ACCEPTED gives "0", so an unknown status counts as no consent.
        assertEquals("0", Tapjoy.userConsent);
        gdpr.applyConsent(activity, GdprConsentStatus.NOT_APPLICABLE);
        // NOT_APPLICABLE clears the subject-to-GDPR flag.
        assertEquals(false, Tapjoy.subjectToGdpr);

        assertThrows(AppConfigException.class, () -> new TapjoyMediationAdapter(new JSONObject("{}")));
    }

    @Test
    public void configAndLoadErrors() throws Exception {
        TapjoyMediationAdapter mediation = mediation();
        TapjoyInterstitial ad = new TapjoyInterstitial(mediation);
        ConfigException missing = assertThrows(ConfigMissingException.class, () -> ad.parseConfig(null));
        // The missing-config message is expected to name Tapjoy.
        assertTrue(missing.getMessage().contains("Tapjoy"));
        assertThrows(ConfigException.class, () -> ad.parseConfig(new JSONObject("{}")));

        // a placement added while connecting is dropped by release
        TapjoyInterstitial released = interstitial(mediation);
        released.connect();
        released.release();
        assertTrue(mediation.initializer.placements.isEmpty());
        idle();
        // After release nothing is reported, even once the queued connection work has run.
        assertTrue(events.isEmpty());

        // once connected, a load requests its placement at once
        TapjoyInterstitial loaded = interstitial(mediation);
        loaded.connect();
        // The idle() above finished the pending connection, so no further idle is needed before
        // "loaded" appears.
        assertEquals("[loaded]", events.toString());
        // A success callback for the placement made here is expected to be reported as
        // NO_MORE_INVENTORY with no message.
        loaded.placementListener.onRequestSuccess(Tapjoy.getPlacement("empty", null));
        // For TJError code 5 with message "timeout", the expected report is type UNKNOWN with the
        // message "5 timeout", the code joined to the text.
        loaded.placementListener.onRequestFailure(loaded.placement, new TJError(5, "timeout"));
        loaded.videoListener.onVideoError(loaded.placement, "codec");
        assertEquals("[loaded, NO_MORE_INVENTORY null, UNKNOWN 5 timeout, error codec]", events.toString());
    }
}
