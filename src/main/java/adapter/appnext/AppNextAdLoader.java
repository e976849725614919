/*
 * Defers a mediation adapter's load() to the activity's UI thread: start() posts this Runnable,
 * and run() then calls load() there.
 */
package adapter.appnext;

import android.app.Activity;

import adapter.mediation.MediationAdapter;

/**
 * Runs a full-screen ad's load() on the activity's UI thread.
 */
public final class AppNextAdLoader implements Runnable {

    private final MediationAdapter ad;
    private final Activity activity;

    public AppNextAdLoader(MediationAdapter ad, Activity activity) {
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
