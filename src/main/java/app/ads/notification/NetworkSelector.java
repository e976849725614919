/*
 * Looks up, on each call, the loader that the registry currently holds for this selector's format.
 * The result is null when that format has no registration.
 */
package app.ads.notification;

import app.ads.display.ActivityAdLoader;
import app.ads.model.key.AdFormat;

/**
 * Picks the network loader registered for its format.
 */
public final class NetworkSelector {

    public final AdFormat format;
    public final MediationRegistry registry;

    public NetworkSelector(AdFormat format, MediationRegistry registry) {
        this.format = format;
        this.registry = registry;
    }

    public final ActivityAdLoader select() {
        return registry.loaders.get(format);
    }
}
