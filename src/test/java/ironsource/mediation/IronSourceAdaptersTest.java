/*
 * Tests the IronSource interstitial and rewarded adapters, the IronSourceMediationAdapter network
 * object they share, and PrivacyConsent. One Recorder implements all three listener interfaces and
 * logs each callback as a short string, so each test compares the whole ordered event list. host
 * attaches the activity, a JSON config and the recorder before any load. Several steps call the
 * SDK listeners directly to act as the SDK, and the main looper is idled wherever callbacks are
 * posted to it.
 */
package ironsource.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;

import com.adincube.sdk.ironsource.IronSourceMediationAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import sdk.ads.core.error.adapter.AdLoadException;
import sdk.ads.core.error.adapter.AdapterException;
import sdk.ads.core.error.adapter.AppConfigException;
import sdk.ads.core.error.adapter.ConfigMissingException;
import sdk.ads.core.mediation.AdListener;
import sdk.ads.core.mediation.MediationAdapter;
import sdk.ads.core.mediation.interstitial.InterstitialAd;
import sdk.ads.core.mediation.interstitial.InterstitialListener;
import sdk.ads.core.mediation.rewarded.RewardedAd;
import sdk.ads.core.mediation.rewarded.RewardedAdCallback;
import sdk.ads.core.model.gdpr.GdprConsentStatus;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdaptersTest {

    /**
     * Both interaction overloads write the same string, and so do both show-failure overloads, so
     * the lists do not tell interstitial events from rewarded ones.
     */
    static class Recorder implements AdListener, InterstitialListener, RewardedAdCallback {
        final List<String> events = new ArrayList<>();
        public void onAdReady(MediationAdapter a) { events.add("ready"); }
        public void onAdNotReady(MediationAdapter a) { events.add("not ready"); }
        public void onLoadError(MediationAdapter a, AdapterException e) { events.add("load " + e.getMessage()); }
        public void onAdShown() { events.add("shown"); }
        public void onAdOpened() { events.add("opened"); }
        public void onRewarded() { events.add("rewarded"); }
        public void onAdInteraction(InterstitialAd a) { events.add("interaction"); }
        public void onAdInteraction(RewardedAd a) { events.add("interaction"); }
        public void onAdShowFailed(InterstitialAd a, AdapterException e) { events.add("show " + e.getMessage()); }
        public void onAdShowFailed(RewardedAd a, AdapterException e) { events.add("show " + e.getMessage()); }
    }

    final Recorder recorder = new Recorder();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    <T extends BaseAdapter> T host(T ad, String settings) throws Exception {
        // Applies the JSON settings after the activity is set; a null config throws
        // ConfigMissingException here, as settingsAndConsent checks.
        ad.setActivity(activity);
        ad.setConfig(new JSONObject(settings));
        ad.setAdListener(recorder);
        return ad;
    }

    static IronSourceMediationAdapter network() throws Exception {
        // The k value is the app key that load passes on to IronSource, as showsInterstitial
        // checks.
        return new IronSourceMediationAdapter(new JSONObject("{\"k\":\"app-key\"}"));
    }

    @Test
    public void showsInterstitial() throws Exception {
        InterstitialAdapter ad = host(new InterstitialAdapter(network()), "{\"p\":\"home\",\"ii\":\"5\"}");
        ad.setListener(recorder);
        ad.load();
        // Loading started the SDK with the network's app key, read back from IronSource's static
        // field.
        assertEquals("app-key", IronSource.appKey);
        assertTrue(ad.isReady());
        ad.show();
        ad.ironSourceListener.onInterstitialAdClicked("5"); // a click, as the SDK reports it
        // Showing uses up the interstitial, so it is no longer ready.
        assertFalse(ad.isReady());
        assertEquals(List.of("ready", "shown", "interaction", "interaction"), recorder.events);
    }

    @Test
    public void interstitialErrorsAndDestroy() throws Exception {
        InterstitialAdapter ad = host(new InterstitialAdapter(network()), "{\"ii\":\"6\"}");
        ad.ironSourceListener.onInterstitialAdShowSucceeded("6"); // no InterstitialListener: nothing
        ad.setListener(recorder);
        // The load failure is reported from another thread, and the adapter posts it to the main
        // looper; nothing is recorded until the looper is idled below.
        Thread sdk = new Thread(() -> ad.ironSourceListener.onInterstitialAdLoadFailed("6", new IronSourceError(509, "no fill")));
        sdk.start();
        sdk.join();
        assertEquals(List.of(), recorder.events);
        ShadowLooper.idleMainLooper();
        // The show failure comes on the test thread and is recorded at once, with no idle in
        // between.
        ad.ironSourceListener.onInterstitialAdShowFailed("6", new IronSourceError(520, "expired"));
        // Messages take the form "IronSource error", the code, a colon and the SDK's text.
        assertEquals(List.of("load IronSource error 509: no fill", "show IronSource error 520: expired"), recorder.events);
        ad.destroy();
        // destroy drops the adapter's activity reference.
        assertNull(ad.activity);
    }

    @Test
    public void showsRewarded() throws Exception {
        RewardedAdapter ad = host(new RewardedAdapter(network()), "{\"p\":\"end\"}");
        ad.setListener(recorder);
        ad.load();
        ShadowLooper.idleMainLooper(); // the SDK reports instance "0" available
        assertTrue(ad.isReady());
        ad.show();
        ad.ironSourceListener.onRewardedVideoAdClicked("0", new Placement()); // a click
        ad.load(); // the SDK is started once: no new availability
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ready", "opened", "rewarded", "interaction", "interaction"), recorder.events);
    }

    @Test
    public void rewardedAvailabilityAndDestroy() throws Exception {
        IronSourceMediationAdapter network = network();
        RewardedAdapter ad = host(new RewardedAdapter(network), "{\"ii\":\"Ab\"}");
        ad.setListener(recorder);
        ad.load();
        ShadowLooper.idleMainLooper(); // instance "0" only
        // Availability for an instance id other than the adapter's adds no event.
        network.broadcaster.onRewardedVideoAvailabilityChanged("other", true);
        network.broadcaster.onRewardedVideoAvailabilityChanged("AB", true);
        ad.load(); // the SDK has no "Ab" video
        // This failure for "ab" is recorded although the adapter's id is "Ab", so instance ids are
        // compared without regard to case.
        network.broadcaster.onRewardedVideoAdShowFailed("ab", new IronSourceError(509, "no fill"));
        ad.destroy();
        // After destroy the adapter no longer receives broadcasts, so this availability adds no
        // event.
        network.broadcaster.onRewardedVideoAvailabilityChanged("Ab", true);
        assertEquals(List.of("ready", "not ready", "show IronSource error 509: no fill"), recorder.events);
    }

    @Test
    public void settingsAndConsent() throws Exception {
        // A network config without k is rejected when the adapter is built, with a message
        // beginning "IronSource".
        AppConfigException e = assertThrows(AppConfigException.class, () -> new IronSourceMediationAdapter(new JSONObject()));
        assertTrue(e.getMessage().startsWith("IronSource"));

        InterstitialAdapter ad = host(new InterstitialAdapter(network()), "{}");
        // An empty config falls back to instance "0" and an empty placement.
        assertEquals("0", ad.settings.instanceId);
        assertEquals("", ad.settings.placementId);
        assertThrows(ConfigMissingException.class, () -> ad.setConfig(null));
        // A rejected null config leaves the earlier settings in place.
        assertEquals("0", ad.settings.instanceId);

        PrivacyConsent consent = new PrivacyConsent();
        consent.onConsentStatusChanged(activity, GdprConsentStatus.ACCEPTED);
        assertTrue(IronSource.consent);
        consent.onConsentStatusChanged(activity, GdprConsentStatus.DECLINED);
        consent.onConsentStatusChanged(activity, GdprConsentStatus.UNKNOWN);
        // After DECLINED and then UNKNOWN, consent reads false again, following the true set by
        // ACCEPTED.
        assertFalse(IronSource.consent);
    }

    @Test
    public void initializeChecksManifest() throws Exception {
        RewardedAdapter ad = host(new RewardedAdapter(network()), "{}");
        // initialize checks the app's manifest and puts each missing entry into the exception
        // message as a snippet to add.
        AdLoadException e = assertThrows(AdLoadException.class, ad::initialize);
        assertTrue(e.getMessage().contains("<uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" />"));
        assertTrue(e.getMessage().contains("<activity android:name=\"com.ironsource.sdk.controller.OpenUrlActivity\""));

        // Declares the two permissions and registers the three controller activities in the shadow
        // package manager, which is what initialize checks for.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).requestedPermissions =
                new String[] {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};
        for (String name : new String[] {"ControllerActivity", "InterstitialActivity", "OpenUrlActivity"}) {
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                    new ComponentName(activity, "com.ironsource.sdk.controller." + name));
        }
        // Passing without an exception is the assertion here.
        ad.initialize();
    }
}
