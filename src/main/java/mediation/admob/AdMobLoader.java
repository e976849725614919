package mediation.admob;

import android.app.Activity;

import com.ads.mediation.error.exception.AdLoadException;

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

    public void start() throws AdLoadException {
        if (activity == null) throw new AdLoadException("AdMob: no activity to load in");
        if (ad.config == null) throw new AdLoadException("AdMob: no config");
        activity.runOnUiThread(ad::load);
    }
}
