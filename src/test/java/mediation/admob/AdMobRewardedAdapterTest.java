/*
 * Tests the AdMob rewarded adapter, with every ad in a test built by newAd and sharing one
 * AdMobMediationAdapter. One test checks the order of callbacks through a load and a show. The
 * other fires callbacks straight on the shared rewardedVideoAd listener, to check that only the
 * live ad hears them and that numeric codes become typed errors.
 */
package mediation.admob;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ads.mediation.error.exception.ConfigException;
import com.adincube.sdk.admob.AdMobMediationAdapter;

import mediation.vungle.EventLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobRewardedAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdMobMediationAdapter mediationAdapter = new AdMobMediationAdapter();

    private AdMobRewardedAdapter newAd(EventLog log) throws Exception {
        AdMobRewardedAdapter ad = new AdMobRewardedAdapter(mediationAdapter);
        // Only key "a" is given here; an empty config object is rejected with ConfigException, as
        // the second test checks.
        ad.setConfig(new JSONObject("{\"a\":\"ca-app-pub-0/1\"}"));
        ad.setActivity(activity);
        ad.setEventListener(log);
        // The cast needs an EventLog.Rewarded, so a plain EventLog passed here would throw
        // ClassCastException.
        ad.setListener((EventLog.Rewarded) log);
        return ad;
    }

    @Test
    public void loadsAndShowsRewardedAd() throws Exception {
        EventLog log = new EventLog.Rewarded();
        AdMobRewardedAdapter ad = newAd(log);
        ad.loadAd();
        assertTrue(ad.isReady());
        ad.show();
        assertEquals("loaded opened rewarded closed ", log.log);
        assertFalse(ad.isReady());
    }

    @Test
    public void failureCodesAndDestroyOnTheSharedListener() throws Exception {
        EventLog first = new EventLog.Rewarded(), second = new EventLog.Rewarded();
        AdMobRewardedAdapter a = newAd(first), b = newAd(second);
        a.loadAd();
        b.loadAd();
        a.destroy();
        String before = first.log;
        // The log is cleared so the assertion below sees only the callbacks fired after this line.
        second.log = "";
        // Codes 2, 3 and 0 are expected to be reported as NETWORK, NO_MORE_INVENTORY and UNKNOWN,
        // in that order.
        mediationAdapter.rewardedVideoAd.onRewardedVideoAdFailedToLoad(2);
        mediationAdapter.rewardedVideoAd.onRewardedVideoAdFailedToLoad(3);
        mediationAdapter.rewardedVideoAd.onRewardedVideoAdFailedToLoad(0);
        mediationAdapter.rewardedVideoAd.onRewardedVideoAdLeftApplication();
        assertEquals("load error NETWORK load error NO_MORE_INVENTORY load error UNKNOWN left ", second.log);
        // An unchanged log shows that the destroyed ad heard none of the shared callbacks.
        assertEquals(before, first.log);
        assertFalse(a.isReady());
        assertTrue(b.isReady());

        assertThrows(ConfigException.class, () -> a.setConfig(new JSONObject()));
    }
}
