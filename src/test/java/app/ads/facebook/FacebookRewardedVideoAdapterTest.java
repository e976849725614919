/*
 * Robolectric tests for the Facebook rewarded video adapter, using the RewardedVideoAd class the
 * tests build against, which has a static fill switch. listen() records every host callback into
 * one space-separated string, so each test checks the exact order. The tests cover the host's full
 * request and show cycle, validation of the placement config, how errors are classified before and
 * after a load, and that a new request replaces the underlying ad.
 */
package app.ads.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ads.core.exception.AdLoadException;
import app.ads.core.exception.ConfigException;
import app.ads.core.exception.ConfigMissingException;
import app.ads.mediation.AdDisplayable;
import app.ads.mediation.AdListener;
import app.ads.mediation.rewarded.RewardedAdCallback;

import com.adincube.sdk.facebook.FacebookMediationAdapter;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FacebookRewardedVideoAdapterTest {
    /**
     * Each event is followed by a space, so expected strings end with a trailing space.
     */
    private final StringBuilder events = new StringBuilder();
    private final FacebookRewardedVideoAdapter ad = new FacebookRewardedVideoAdapter(new FacebookMediationAdapter());

    private void listen() {
        ad.setCallback(new AdListener() {
            public void onAdLoaded(AdDisplayable a) { events.append("loaded "); }
            public void onAdLoadFailed(AdDisplayable a, AdLoadException e) {
                events.append("failed " + e.getMessage() + " ");
            }
        });
        ad.setListener(new RewardedAdCallback() {
            public void onAdShown() { events.append("shown "); }
            public void onAdError(AdDisplayable a, AdLoadException e) {
                events.append("error " + e.getMessage() + " ");
            }
            public void onAdClicked(AdDisplayable a) { events.append("clicked "); }
            public void onAdClosed(AdDisplayable a) { events.append("closed "); }
            public void onRewarded() { events.append("rewarded "); }
        });
    }

    private void request() throws Exception {
        // The placement id is read from key "p", as loadConfigNeedsPlacement confirms.
        ad.loadConfig(new JSONObject("{\"p\":\"placement\"}"));
        ad.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        listen();
        ad.requestAd();
    }

    @Test
    public void hostRequestsAndShowsRewardedVideo() throws Exception {
        request();
        assertTrue(ad.isReady());
        ad.show();
        // shown, rewarded and closed are logged only once the main looper is idled, so they arrive
        // as posted tasks.
        ShadowLooper.idleMainLooper();
        assertEquals("loaded shown rewarded closed ", events.toString());
        // A closed ad is no longer ready.
        assertFalse(ad.isReady());
    }

    @Test
    public void loadConfigNeedsPlacement() throws Exception {
        try {
            ad.loadConfig(null);
            throw new AssertionError();
        } catch (ConfigMissingException e) {
            assertTrue(e.getMessage().contains("Facebook"));
        }
        try {
            ad.loadConfig(new JSONObject());
            throw new AssertionError();
        } catch (ConfigException e) {
            // An empty JSON object gives the general ConfigException, not the subtype used for
            // null config.
            assertFalse(e instanceof ConfigMissingException);
        }
        ad.loadConfig(new JSONObject("{\"p\":\"id\"}"));
        assertEquals("id", ((FacebookConfig) ad.getConfig()).placementId);
    }

    @Test
    public void errorsBeforeAndAfterLoad() {
        listen();
        // Before a load, an error goes to onAdLoadFailed; after one, it goes to onAdError. Both
        // messages read "Facebook error <code>: <message>".
        ad.fbListener.onError(null, new AdError(1001, "No fill"));
        ad.fbListener.onAdLoaded(null);
        ad.fbListener.onError(null, new AdError(2001, "Internal"));
        assertEquals("failed Facebook error 1001: No fill loaded error Facebook error 2001: Internal ",
                events.toString());
    }

    @Test
    public void clickDestroyAndNewRequest() throws Exception {
        request();
        RewardedVideoAd first = ad.rewardedVideoAd;
        ad.fbListener.onAdClicked(first);
        assertEquals("loaded clicked ", events.toString());
        ad.requestAd();
        // Each request builds a new RewardedVideoAd instead of reusing the loaded one.
        assertNotSame(first, ad.rewardedVideoAd);
        // A new request that finds no fill is a load failure again.
        RewardedVideoAd.fill = false;
        try {
            ad.requestAd();
        } finally {
            RewardedVideoAd.fill = true;
        }
        assertEquals("loaded clicked loaded failed Facebook error 1001: No fill ", events.toString());
        ad.destroy();
        assertFalse(ad.isReady());
    }
}
