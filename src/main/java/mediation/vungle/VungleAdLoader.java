package mediation.vungle;

import android.app.Activity;

import com.ads.mediation.core.AdDisplayable;
import com.ads.mediation.error.exception.AdLoadException;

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

    public void start() throws AdLoadException {
        if (activity == null) throw new AdLoadException("Vungle: no activity to load in");
        if (ad.getConfig() == null) throw new AdLoadException("Vungle: no config");
        activity.runOnUiThread(ad::load);
    }
}
