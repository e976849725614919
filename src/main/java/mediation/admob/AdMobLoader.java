package mediation.admob;

import android.app.Activity;

/**
 * Starts an AdMob ad's load on the activity's UI thread, as the SDK requires.
 */
public final class AdMobLoader {

    public final AdMobRewardedAdapter ad;
    public final Activity activity;

    public AdMobLoader(AdMobRewardedAdapter ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    public void start() {
        activity.runOnUiThread(ad::load);
    }
}
