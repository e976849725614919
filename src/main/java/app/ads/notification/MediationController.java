/*
 * Adapts a NetworkSelector to AdProvider: each getLoader call asks the selector again. The result
 * therefore follows the registry's current loaders, and it is null when none is registered for the
 * format.
 */
package app.ads.notification;

import app.ads.display.ActivityAdLoader;
import app.ads.model.key.AdFormat;
import app.mediation.lock.MediationLock;

/**
 * Provides the loader that the NetworkSelector picks.
 */
public final class MediationController implements AdProvider {

    public final NetworkSelector networkSelector;

    public MediationController(AdFormat format, MediationRegistry registry, NetworkSelector networkSelector, Waterfall waterfall, EventTracker eventTracker, MediationLock mediationLock) {
        this.networkSelector = networkSelector;
    }

    @Override
    public final ActivityAdLoader getLoader() {
        return networkSelector.select();
    }
}
