package app.ads.notification;

import app.ads.model.data.AdData;

/**
 * Persists a single ad data record.
 */
public interface StateStore {
    /**
     * Loads the stored ad data
     */
    AdData load();

    /**
     * Saves ad data
     */
    void save(AdData adData);

    /**
     * Removes the stored ad data
     */
    void clear();
}
