/*
 * Robolectric tests for the AppNext interstitial, rewarded video and banner adapters, all built on
 * one mediation adapter that holds the app-wide config. Each test wires an EventLog in as both
 * callback and listener and then compares the ordered events. Some callbacks arrive only after the
 * main looper is idled. The tests also cover how errors are classified relative to a load, which
 * banner size is chosen for each requested size, and which settings are rejected.
 */
package adapter.appnext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adapter.core.exceptions.ConfigException;
import adapter.core.exceptions.ConfigMissingException;
import adapter.mediation.EventLog;
import adapter.model.AdSpec;
import adapter.model.ad.AdSize;

import com.adincube.sdk.appnext.AppNextMediationAdapter;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerSize;
import com.appnext.core.AppnextError;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppNextAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EventLog events = new EventLog();
    /**
     * The placement id is read from key "p".
     */
    private final JSONObject placement = new JSONObject(Map.of("p", "placement-1"));
    /**
     * The app-wide config belongs to the mediation adapter and is shared by every ad built from
     * it.
     */
    private final AppNextMediationAdapter mediation = new AppNextMediationAdapter(appConfig("VIDEO"));

    /**
     * Field initializers run as part of this constructor, so a checked exception thrown by the
     * adapter's constructor has to be declared here.
     */
    public AppNextAdapterTest() throws Exception {
    }

    private static JSONObject appConfig(String creativeType) {
        // The first test shows "m" becoming mute, "a" becoming autoPlay and "c" becoming the
        // creative type.
        return new JSONObject(Map.of("m", true, "a", false, "c", creativeType, "v", "LONG"));
    }

    private AppNextInterstitial requestInterstitial() throws Exception {
        AppNextInterstitial ad = new AppNextInterstitial(mediation);
        ad.parseSettings(placement);
        ad.setActivity(activity);
        ad.setCallback(events);
        ad.setListener(events);
        ad.requestAd();
        return ad;
    }

    @Test
    public void interstitialLoadsWithTheAppConfigAndShows() throws Exception {
        AppNextInterstitial ad = requestInterstitial();
        // These values come from the app config passed to the mediation adapter, not from the
        // placement settings.
        InterstitialConfig config = ad.interstitial.getConfig();
        assertTrue(config.mute);
        assertFalse(config.autoPlay);
        assertEquals(Interstitial.TYPE_VIDEO, config.creativeType);
        assertTrue(ad.isReady());
        ad.show();
        ad.clickCallback.adClicked();
        // "closed" appears only after the main looper is idled, so the close arrives as a posted
        // task, which is why it is logged after the click.
        shadowOf(Looper.getMainLooper()).idle();
        Interstitial interstitial = ad.interstitial;
        ad.destroy();
        // The old interstitial is reloaded after destroy, yet no second "loaded" is logged, so
        // destroy detached its callbacks.
        interstitial.loadAd();
        assertFalse(ad.isReady());
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void rewardedVideoRewardsAtItsEnd() throws Exception {
        AppNextRewardedAd ad = new AppNextRewardedAd(mediation);
        ad.parseSettings(placement);
        ad.setActivity(activity);
        ad.setCallback(events);
        ad.setListener(events);
        ad.requestAd();
        assertTrue(ad.isReady());
        ad.show();
        shadowOf(Looper.getMainLooper()).idle();
        ad.destroy();
        assertFalse(ad.isReady());
        assertEquals(List.of("loaded", "shown", "reward", "closed"), events);
    }

    @Test
    public void bannerLoadsTheSizeAsked() throws Exception {
        AdSize[] sizes = {AdSize.BANNER_AUTO, AdSize.BANNER_320x50, AdSize.BANNER_300x250};
        for (int i = 0; i < sizes.length; i++) {
            // Only the third banner has rewardEnabled set, and its click is logged as "clicked
            // true".
            AppNextBanner banner = new AppNextBanner(mediation, activity, sizes[i], i == 2);
            banner.parseSettings(placement);
            banner.setCallback(events);
            banner.setListener(events);
            banner.load();
            assertTrue(banner.isReady());
            // BANNER_AUTO and BANNER_320x50 both map to the 320x50 BANNER; BANNER_300x250 maps to
            // MEDIUM_RECTANGLE.
            assertEquals(i < 2 ? BannerSize.BANNER : BannerSize.MEDIUM_RECTANGLE, banner.bannerView.bannerSize);
            AdSpec spec = banner.getAdSize();
            assertEquals(i < 2 ? "320x50" : "300x250", spec.width + "x" + spec.height);
            banner.bannerListener.onAdClicked();
            // An error after a load only makes the banner not ready; it adds nothing to the log.
            banner.bannerListener.onError(new AppnextError("refresh failed"));
            assertFalse(banner.isReady());
            assertEquals(List.of("loaded", "clicked " + (i == 2)), events);
            // Cleared so that each pass asserts only its own two events.
            events.clear();
        }
    }

    @Test
    public void errorsBeforeALoadFailItAndAfterItFailTheShow() throws Exception {
        AppNextInterstitial ad = requestInterstitial();
        // With the ad loaded, the first error is logged as a show error with the raw message; the
        // second is logged as a load error prefixed with "AppNext: ".
        ad.errorCallback.adError("not ready");
        ad.errorCallback.adError("no fill");
        assertEquals(List.of("loaded", "show error not ready", "load error AppNext: no fill"), events);
    }

    @Test
    public void settingsNeedAPlacementAndAValidAppConfig() {
        AppNextInterstitial ad = new AppNextInterstitial(mediation);
        assertEquals("AppNext: invalid config",
                assertThrows(ConfigException.class, () -> ad.parseSettings(new JSONObject())).getMessage());
        assertThrows(ConfigMissingException.class, () -> ad.parseSettings(null));
        // The creative type is checked when the mediation adapter is built, so an unknown type
        // such as "GIF" fails there, before any ad exists.
        assertThrows(ConfigException.class, () -> new AppNextMediationAdapter(appConfig("GIF")));
    }
}
