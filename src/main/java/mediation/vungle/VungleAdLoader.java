package mediation.vungle;

import android.app.Activity;

import com.ads.mediation.core.AdDisplayable;

/**
 * Starts a Vungle ad's load on the activity's UI thread.
 */
public final class VungleAdLoader {

    public final AdDisplayable ad;
    public final Activity activity;

    public VungleAdLoader(AdDisplayable ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    public void start() {
        activity.runOnUiThread(ad::load);
    }
}
