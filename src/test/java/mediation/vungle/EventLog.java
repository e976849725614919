/*
 * Each callback appends its word and a trailing space to one public string, so a test compares a
 * whole sequence with a single assertEquals and may reset the string between steps. Rewarded adds
 * the reward callback.
 */
package mediation.vungle;

import com.ads.mediation.core.AdDisplayable;
import com.ads.mediation.core.AdError;
import com.ads.mediation.core.AdListener;
import com.ads.mediation.core.interstitial.InterstitialListener;
import com.ads.mediation.core.rewarded.RewardedAdCallback;

/** The host's listeners in tests: notes each event it receives, in order. */
public class EventLog implements AdListener, InterstitialListener {

    public String log = "";

    public static class Rewarded extends EventLog implements RewardedAdCallback {
        @Override public void onRewarded() { log += "rewarded "; }
    }

    @Override public void onAdLoaded() { log += "loaded "; }
    /**
     * Only the error type is written; the message is dropped.
     */
    @Override public void onAdLoadFailed(AdError error) { log += "load error " + error.type + " "; }
    @Override public void onOpened() { log += "opened "; }
    @Override public void onClicked(AdDisplayable ad) { log += "clicked "; }
    @Override public void onLeftApplication(AdDisplayable ad) { log += "left "; }
    @Override public void onClosed(AdDisplayable ad) { log += "closed "; }
    @Override public void onShowError(AdError error) { log += "show error " + error.type + " "; }
}
