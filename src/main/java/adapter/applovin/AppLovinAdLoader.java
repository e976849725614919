package adapter.applovin;

import android.app.Activity;

/**
 * Runs the rewarded ad's load() on the activity's UI thread.
 */
public final class AppLovinAdLoader implements Runnable {

    private final AppLovinRewardedAd ad;
    private final Activity activity;

    public AppLovinAdLoader(AppLovinRewardedAd ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    public void start() {
        this.activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        this.ad.load();
    }
}
