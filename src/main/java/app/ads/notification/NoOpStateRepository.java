/*
 * StateRepository that keeps nothing: load always returns null and save discards its arguments, so
 * no state outlives the call.
 */
package app.ads.notification;

import app.ads.model.key.AdKey;
import app.ads.model.key.AdState;

public final class NoOpStateRepository implements StateRepository {

  // Loader
    @Override
    public final AdState load(AdKey adKey) {
        return null;
    }

  // Saver
    @Override
    public final void save(AdKey adKey, AdState data) {
        // No op
    }
}
