/*
 * Runnable that passes fetched AdInfo to the manager's storeInfo. storeInfo keeps the info, writes
 * it to storage when it is valid, and releases one infoReady permit so waiting threads can
 * continue.
 */
package app.advertising;

import android.content.Context;

import app.ads.model.AdInfo;

// Stores fetched ad info in the manager
public final class NotifyTask implements Runnable {
    public final AdvertisingInfoManager manager;
    public final Context context;
    public final AdInfo info;

    public NotifyTask(AdvertisingInfoManager manager, Context context, AdInfo info) {
        this.manager = manager;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void run() {
        // Set info
        manager.storeInfo(context, info);
    }
}
