package app.advertising;

import android.content.Context;

import app.ads.model.AdInfo;
import app.util.settings.AdvertisingInfoUtils;

import java.util.concurrent.Semaphore;

/**
 * Holds the advertising info for the process. The info comes from storage or from a background
 * fetch.
 */
public final class AdvertisingInfoManager {

    public AdInfo info = null;
    /**
     * Starts with no permits. Each storeInfo call and each failed fetch releases one, so a waiter
     * blocks until info has been stored or the fetch has failed.
     */
    public Semaphore infoReady = new Semaphore(0);

  // Singleton
    public static AdvertisingInfoManager instance;

    public static synchronized AdvertisingInfoManager getInstance() {
        if (instance == null) {
            instance = new AdvertisingInfoManager();
        }
        return instance;
    }

  // Core
    public final synchronized void init(Context context) {
        // The singleton and the fetch thread keep this context, so the application context is used
        // instead of the caller's.
        context = context.getApplicationContext();

        // Already initialized
        if (info != null) {
            // info stays null while a fetch is running, so calling init again before it finishes
            // starts another fetch.
            return;
        }

        // Use stored info if valid, otherwise fetch it in a background thread
        boolean useStoredInfo = false;
        AdInfo adInfo = AdvertisingInfoUtils.readInfo(context);
        if (adInfo.isValid()) {
            useStoredInfo = true;
            // Stored info that is valid is applied at once and no fetch thread is started.
            storeInfo(context, adInfo);
        }

        if (!useStoredInfo) {
            new Thread(new FetchTask(this, context)).start();
        }
    }

    public final synchronized AdInfo getInfo() {
        return info;
    }

    /**
     * Invalid info is still kept in memory and still releases a permit, but it is not persisted.
     */
    public final synchronized void storeInfo(Context context, AdInfo info) {
        this.info = info;

        if (info.isValid()) {
            AdvertisingInfoUtils.writeInfo(context, info);
        }
        infoReady.release();
    }
}
