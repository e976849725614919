/*
 * Because the listener is itself an ArrayList, tests can compare it directly with List.of(...)
 * through list equality and empty it with clear() between cases.
 */
package adapter.mediation;

import adapter.core.exceptions.AdLoadException;
import adapter.mediation.banner.BannerAdapter;
import adapter.mediation.banner.BannerCallback;
import adapter.mediation.interstitial.InterstitialListener;
import adapter.mediation.rewarded.RewardedAdCallback;

import java.util.ArrayList;

/** The host's listeners for the adapter tests: records each event in order. */
public final class EventLog extends ArrayList<String>
        implements AdListener, InterstitialListener, RewardedAdCallback, BannerCallback {

    public void onAdLoaded() { add("loaded"); }

    /**
     * The exception message is logged as given, so any network prefix it carries shows up in the
     * logged text.
     */
    public void onAdLoadError(AdLoadException error) { add("load error " + error.getMessage()); }

    public void onAdShown() { add("shown"); }

    /**
     * Only the message is logged; the adapter argument is ignored here, as it is in the click and
     * close callbacks.
     */
    public void onAdShowError(MediationAdapter ad, String message) { add("show error " + message); }

    public void onRewardEarned() { add("reward"); }

    public void onAdClicked(MediationAdapter ad) { add("clicked"); }

    public void onAdClosed(MediationAdapter ad) { add("closed"); }

    /**
     * Appends the rewardEnabled flag, so banner tests can tell rewarded clicks from plain ones.
     */
    public void onBannerClicked(BannerAdapter banner, boolean rewardEnabled) { add("clicked " + rewardEnabled); }
}
