package app.ads.model.key;

import android.app.Activity;

/**
 * A request for one ad, loaded in the given activity.
 */
public final class AdRequest {
    public final Activity activity;

    public AdRequest(Activity activity) {
        this.activity = activity;
    }
}
