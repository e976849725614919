package app.advertising;

import android.content.Context;
import android.os.Build;

import app.ads.model.AdInfo;
import app.util.ErrorLogger;
import app.util.ThreadUtils;

// Fetches advertising info in a background thread
public final class FetchTask implements Runnable {
    public final AdvertisingInfoManager manager;
    public final Context context;

    public FetchTask(AdvertisingInfoManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * Runs on its own thread, started by AdvertisingInfoManager.init.
     */
    @Override
    public final void run() {
        try {

            // Amazon devices use a dedicated fetcher
            AdvertisingInfoFetcher fetcher;
            // The manufacturer check ignores case, so "Amazon" and "AMAZON" both match.
            if ("amazon".equalsIgnoreCase(Build.MANUFACTURER)) {
                fetcher = new AmazonAdvertisingInfoFetcher();
            } else {
                fetcher = new DefaultAdvertisingInfoFetcher();
            }
            AdInfo info = fetcher.fetch(context);

            // Hand the result back to the manager
            ThreadUtils.runNamed("AdvertisingInfoManager.notifyAdvertiserInfoFetched",
                    new NotifyTask(manager, context, info));

        } catch (Throwable e) {

            // Logging
            ErrorLogger.log("AdvertisingInfoManager.extractAdvertisingInfoFromEnv", e);
            // Waiters go on without the info, which stays null
            manager.infoReady.release();
        }
    }
}
