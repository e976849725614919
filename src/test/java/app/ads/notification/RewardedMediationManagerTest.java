package app.ads.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;

import app.ads.AdListener;
import app.ads.display.AdError;
import app.ads.display.rewarded.RewardedAd;
import app.ads.display.rewarded.RewardedAdCallback;
import app.ads.model.key.AdFormat;
import app.ads.model.key.AdRequest;
import app.util.AppContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedMediationManagerTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /** A network's rewarded ad, as a plug-in hands it in: load fails with loadError when set. */
    static class NetworkAd implements RewardedAd {
        RewardedAdCallback callback;
        AdError loadError;

        @Override
        public void setCallback(RewardedAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void load() {
            if (loadError == null) callback.onAdLoaded(this);
            else callback.onAdLoadFailed(this, loadError);
        }
    }

    @Before
    public void setUp() {
        AppContext.set(RuntimeEnvironment.getApplication());
        RewardedMediationManager.instance = null;
        MediationRegistry.instance = null;
        // The manager reports to this shared listener on RewardedAdState, not to anything passed
        // with the request.
        RewardedAdState.getInstance().listener = new AdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdLoadFailed(String message) { events.add("load failed: " + message); }
            public void onError(String message) { events.add("error: " + message); }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdShown() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdHidden() { events.add("hidden"); }
        };
    }

    @Test
    public void rewardedAdReportsToUsersListener() throws Exception {
        NetworkAd ad = new NetworkAd();
        // The factory ignores the activity and always returns the same ad.
        MediationRegistry.getInstance().register(AdFormat.REWARDED, activity -> ad);
        // The manager returns the network's ad object itself.
        assertSame(ad, RewardedMediationManager.getInstance().requestAd(new AdRequest(activity)));
        ad.callback.onAdDisplayed(ad);
        ad.callback.onAdClicked(ad);
        ad.callback.onAdHidden();
        ad.callback.onDisplayError(ad, new AdError("video broken"));
        // requestAd alone produced "loaded" and then "shown", before the ad's own display
        // callback. A display error is logged as "error: ".
        assertEquals(List.of("loaded", "shown", "displayed", "clicked", "hidden", "error: video broken"), events);
        // The manager saved a state under the null key, and after this sequence its show count is
        // 2.
        assertEquals(2, new DefaultStateRepository(AdFormat.REWARDED).load(null).shows);
    }

    @Test
    public void failedLoadNewRequestAndEarlyHide() throws Exception {
        RewardedMediationManager manager = RewardedMediationManager.getInstance();
        try {
            manager.requestAd(new AdRequest(activity));
            fail("no network is registered");
        } catch (BaseMediationManager.RequestException expected) {
        }
        NetworkAd failing = new NetworkAd();
        failing.loadError = new AdError("no fill");
        NetworkAd second = new NetworkAd();
        Iterator<NetworkAd> ads = List.of(failing, second).iterator();
        // The factory gives the failing ad on the first request and the second ad on the next one.
        MediationRegistry.getInstance().register(AdFormat.REWARDED, activity -> ads.next());
        manager.requestAd(new AdRequest(activity));
        manager.requestAd(new AdRequest(activity));
        // After the failed load, the failing ad's callback was set back to null.
        assertNull(failing.callback);
        second.callback.onAdHidden();
        // The hide that came before any display has not been reported yet.
        assertEquals(List.of("load failed: no fill", "loaded"), events);
        second.callback.onAdDisplayed(second);
        // Once the ad is displayed, the held hide is reported after "shown" and "displayed".
        assertEquals(List.of("load failed: no fill", "loaded", "shown", "displayed", "hidden"), events);
    }
}
