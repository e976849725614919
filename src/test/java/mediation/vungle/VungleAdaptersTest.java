/*
 * Tests the Vungle interstitial and rewarded adapters and the app-level VungleMediationAdapter
 * under Robolectric. Each ad is configured through setUp with a placement id and reports into a
 * shared EventLog.Rewarded. Loads finish only after the main looper is idled. Several tests call
 * the adapters' load, play and init callbacks directly to play SDK events, including an init that
 * is still in flight and then fails. App settings and consent are checked against the static state
 * the Vungle class records.
 */
package mediation.vungle;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ads.mediation.core.AdDisplayable;
import com.ads.mediation.error.exception.AppConfigException;
import com.ads.mediation.error.exception.ConfigException;
import com.ads.mediation.error.exception.ConfigMissingException;
import com.ads.mediation.model.consent.GdprConsentStatus;
import com.adincube.sdk.vungle.VungleMediationAdapter;
import com.vungle.warren.Vungle;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VungleAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EventLog.Rewarded log = new EventLog.Rewarded();

    private static JSONObject appConfig() throws Exception {
        // The keys are the app id "k", the placement list "p", muted "m", back button "b" and
        // orientation "o". Each key is required, as the loop in appAndPlacementSettingsAndConsent
        // checks, and "AUTOROTATE" yields autoRotate while "PORTRAIT" does not.
        return new JSONObject("{\"k\":\"app\",\"p\":[\"inter\",\"rew\"],\"m\":true,\"b\":false,\"o\":\"AUTOROTATE\"}");
    }

    private VungleMediationAdapter mediationAdapter() throws Exception {
        return new VungleMediationAdapter(activity, appConfig());
    }

    /**
     * The generic return hands back the same ad typed as its own subclass, so callers keep its
     * adapter type.
     */
    private <T extends AdDisplayable> T setUp(T ad, String placementId) throws Exception {
        ad.setConfig(new JSONObject().put("p", placementId));
        ad.setActivity(activity);
        ad.setEventListener(log);
        return ad;
    }

    @Test
    public void interstitialLoadsAndShowsWithAppSettings() throws Exception {
        EventLog interstitialLog = new EventLog();
        VungleInterstitialAdapter ad = setUp(new VungleInterstitialAdapter(mediationAdapter()), "inter");
        // This replaces the shared log, so this ad's events go only to interstitialLog.
        ad.setEventListener(interstitialLog);
        ad.setListener(interstitialLog);
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertTrue(ad.isReady());
        ad.show();
        assertEquals("loaded opened closed ", interstitialLog.log);
        // The app-level muted, auto-rotate and back-button settings are expected on the last ad
        // config the Vungle class recorded at show.
        assertTrue(Vungle.lastAdConfig.autoRotate && Vungle.lastAdConfig.muted);
        assertFalse(Vungle.lastAdConfig.backButtonImmediatelyEnabled);

        ad.loadAd();
        ad.destroy();
        // A load that is destroyed before the looper runs leaves the ad not ready.
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardedLoadsAndShowsWithReward() throws Exception {
        VungleRewardedAdapter ad = setUp(new VungleRewardedAdapter(mediationAdapter()), "rew");
        assertEquals("rew", ((VunglePlacementConfig) ad.getConfig()).placementId);
        ad.setListener(log);
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertTrue(ad.isReady());
        ad.show();
        // For Vungle, closed is expected before rewarded; the AdMob rewarded test expects the
        // opposite order.
        assertEquals("loaded opened closed rewarded ", log.log);
        assertFalse(ad.isReady());
    }

    @Test
    public void eventsAreFilteredByPlacementAndErrorsTyped() throws Exception {
        VungleRewardedAdapter ad = setUp(new VungleRewardedAdapter(mediationAdapter()), "events");
        ad.setListener(log);
        VungleAdEventListener events = ad.eventListener;
        // Events for the placement "other" must be ignored, so neither of the next two lines
        // writes to the log.
        events.loadCallback.onAdLoad("other");
        events.playCallback.onAdEnd("other", true, true);
        events.loadCallback.onError("events", new Exception("no fill"));
        // With the first flag false and the second true, the log gets "clicked" and "closed" but
        // no reward.
        events.playCallback.onAdEnd("events", false, true);
        events.playCallback.onError("events", new Exception("broken file"));
        assertEquals("load error NO_MORE_INVENTORY clicked closed show error NETWORK ", log.log);
    }

    @Test
    public void failedInitFailsParkedPlacementsAndIsRetried() throws Exception {
        VungleMediationAdapter mediationAdapter = mediationAdapter();
        // While an init is in flight, loadAd below is expected to park the placement and log
        // nothing.
        mediationAdapter.loadHelper.initializing = true; // an init the SDK has not answered yet
        VungleInterstitialAdapter first = setUp(new VungleInterstitialAdapter(mediationAdapter), "parked");
        first.loadAd();
        assertEquals("", log.log);

        mediationAdapter.loadHelper.initCallback.onError(new Exception("offline"));
        // The failed init fails the parked placement with NO_MORE_INVENTORY.
        assertEquals("load error NO_MORE_INVENTORY ", log.log);
        VungleInterstitialAdapter second = setUp(new VungleInterstitialAdapter(mediationAdapter), "parked too");
        second.loadAd();
        ShadowLooper.idleMainLooper();
        assertEquals("load error NO_MORE_INVENTORY loaded ", log.log);
        // A later load succeeds after the failed init, but the first ad stays not ready.
        assertTrue(!first.isReady() && second.isReady());
    }

    @Test
    public void appAndPlacementSettingsAndConsent() throws Exception {
        VungleMediationAdapter mediationAdapter = mediationAdapter();
        VungleConfig config = (VungleConfig) mediationAdapter.getConfig();
        assertEquals("app", config.appId);
        assertEquals(List.of("inter", "rew"), config.placements);
        assertTrue(config.muted && config.autoRotate && !config.backButtonEnabled);
        assertFalse(new VungleConfig(appConfig().put("o", "PORTRAIT")).autoRotate);
        for (String key : new String[] {"k", "p", "m", "b", "o"}) {
            JSONObject missing = appConfig();
            missing.remove(key);
            // Removing any one of the five keys must make the constructor throw
            // AppConfigException.
            assertThrows(AppConfigException.class, () -> new VungleMediationAdapter(activity, missing));
        }

        VungleInterstitialAdapter ad = new VungleInterstitialAdapter(mediationAdapter);
        assertThrows(ConfigMissingException.class, () -> ad.setConfig(null));
        assertThrows(ConfigException.class, () -> ad.setConfig(new JSONObject()));

        mediationAdapter.loadHelper.consentStatus = GdprConsentStatus.ACCEPTED;
        mediationAdapter.loadHelper.initialize();
        // initialize applies the stored status, with ACCEPTED giving OPTED_IN.
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.consent);
        mediationAdapter.loadHelper.consentStatus = GdprConsentStatus.DECLINED;
        mediationAdapter.loadHelper.updateConsent();
        // updateConsent applies a changed status without a new initialize call.
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.consent);
    }
}
