package app.ads.notification;

import app.ads.model.key.AdKey;
import app.ads.model.key.AdState;

/**
 * Keeps ad state records per ad key.
 */
public interface StateRepository {

  // Loads ad state record by ad key
    AdState load(AdKey adKey);

    // Saves ad state record by ad key
    void save(AdKey adKey, AdState data);
}
