package app.ads.notification;

import app.ads.display.ActivityAdLoader;
import app.ads.model.key.AdFormat;
import api.model.config.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the SDK's caller registers the network loaders it hands in, and keeps the ad server's
 * profile (the AdData of a NextRequest's "c") and its user id.
 */
public final class MediationRegistry {

    public static MediationRegistry instance;

    public final Map<AdFormat, ActivityAdLoader> loaders = new HashMap<>();
    public AdData adData = null;
    public Long userId = null;

    public static synchronized MediationRegistry getInstance() {
        if (instance == null) {
            instance = new MediationRegistry();
        }
        return instance;
    }

    public final void register(AdFormat format, ActivityAdLoader loader) {
        loaders.put(format, loader);
    }

    public final AdData getAdData(boolean reload, boolean create) {
        return adData;
    }

    public final Long getUserId(boolean create) {
        return userId;
    }
}
