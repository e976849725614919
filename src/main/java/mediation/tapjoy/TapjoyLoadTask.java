package mediation.tapjoy;

import android.app.Activity;

import com.sdk.mediation.adapter.AdDisplayable;

/**
 * Loads an ad on its activity's UI thread, where the SDK is called from.
 */
public final class TapjoyLoadTask {

    private final AdDisplayable ad;
    private final Activity activity;

    public TapjoyLoadTask(AdDisplayable ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    public final void connect() {
        this.activity.runOnUiThread(this.ad::load);
    }
}
