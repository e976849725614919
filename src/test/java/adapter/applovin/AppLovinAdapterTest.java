/*
 * Robolectric tests that drive the AppLovin rewarded adapter the way a host would, recording every
 * callback in a shared EventLog. One test covers a complete load, show, click and destroy cycle.
 * Another checks the optional zone, how load failures and reward outcomes are reported, and that
 * null settings are rejected. The consent test compares how the AppLovin and AppNext handlers map
 * an UNKNOWN status.
 */
package adapter.applovin;

import static org.junit.Assert.*;

import android.app.Activity;

import adapter.appnext.AppNextConsentHandler;
import adapter.core.exceptions.ConfigMissingException;
import adapter.mediation.EventLog;
import adapter.model.consent.GdprConsentStatus;

import com.adincube.sdk.applovin.AppLovinMediationAdapter;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.appnext.base.Appnext;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterTest {

    /**
     * setup() runs the activity through its lifecycle, so the adapter receives a started activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppLovinMediationAdapter mediation = new AppLovinMediationAdapter(activity);
    /**
     * The tests read the ad's inner fields (ad, clickListener, loadListener, rewardListener)
     * directly, so they can fire network callbacks by hand.
     */
    private final AppLovinRewardedAd ad = new AppLovinRewardedAd(mediation);
    private final EventLog events = new EventLog();

    /**
     * requestAd is called last so that the events the load fires reach the log, which is already
     * registered as both callback and listener.
     */
    private void request(String settings) throws Exception {
        ad.parseSettings(new JSONObject(settings));
        ad.setActivity(activity);
        ad.setCallback(events);
        ad.setListener(events);
        ad.requestAd();
    }

    @Test
    public void rewardedLoadsShowsAndRewards() throws Exception {
        // Muting before the request and then asserting unmuted shows that a request turns the
        // SDK's mute setting off.
        mediation.sdk.getSettings().setMuted(true);
        request("{\"z\":\"zone-1\"}");
        assertFalse(mediation.sdk.getSettings().muted);
        assertEquals("zone-1", ad.ad.zoneId);
        assertTrue(ad.isReady());
        ad.show();
        ad.clickListener.adClicked(null);
        ad.destroy();
        assertFalse(ad.isReady());
        // show() alone produces shown, reward and closed. The click comes last because it is fired
        // by hand after show, and destroy adds no event.
        assertEquals(List.of("loaded", "shown", "reward", "closed", "clicked"), events);
    }

    @Test
    public void zoneIsOptionalFailuresAreLoadErrorsAndOnlyVerifiedRewardsCount() throws Exception {
        request("{}");
        assertNull(ad.ad.zoneId);
        // Code 204 becomes the load error message "AppLovin: error code 204", with the network
        // name first.
        ad.loadListener.failedToReceiveAd(204);
        // Neither a rejected reward nor a declined view adds an event; only a verified reward logs
        // "reward".
        ad.rewardListener.userRewardRejected(null, null);
        ad.rewardListener.userDeclinedToViewAd(null);
        assertEquals(List.of("loaded", "load error AppLovin: error code 204"), events);
        assertThrows(ConfigMissingException.class, () -> ad.parseSettings(null));
    }

    @Test
    public void consentReachesBothNetworks() {
        AppLovinConsentHandler appLovin = new AppLovinConsentHandler();
        appLovin.applyConsent(activity, GdprConsentStatus.ACCEPTED);
        assertTrue(AppLovinPrivacySettings.hasUserConsent);
        appLovin.applyConsent(activity, GdprConsentStatus.DECLINED);
        assertFalse(AppLovinPrivacySettings.hasUserConsent);
        appLovin.applyConsent(activity, GdprConsentStatus.ACCEPTED);
        // UNKNOWN clears AppLovin consent even after ACCEPTED, whereas AppNext below keeps its
        // last value on UNKNOWN.
        appLovin.applyConsent(activity, GdprConsentStatus.UNKNOWN);
        assertFalse(AppLovinPrivacySettings.hasUserConsent);

        AppNextConsentHandler appNext = new AppNextConsentHandler();
        appNext.applyConsent(activity, GdprConsentStatus.ACCEPTED);
        assertEquals("true", Appnext.params.get("consent"));
        appNext.applyConsent(activity, GdprConsentStatus.UNKNOWN);
        assertEquals("true", Appnext.params.get("consent"));
        appNext.applyConsent(activity, GdprConsentStatus.DECLINED);
        assertEquals("false", Appnext.params.get("consent"));
    }
}
