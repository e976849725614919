package app.ads.facebook;

import android.app.Activity;

/**
 * Loads the adapter's ad on the activity's UI thread, where the SDK is called.
 */
public final class RequestAdTask implements Runnable {
    private final FacebookRewardedVideoAdapter adapter;
    private final Activity activity;

    public RequestAdTask(FacebookRewardedVideoAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    public void execute() {
        this.activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        this.adapter.loadAd();
    }
}
