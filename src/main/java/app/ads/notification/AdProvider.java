package app.ads.notification;

import app.ads.display.ActivityAdLoader;

/**
 * Gives the network loader that the next request goes through, or null when there is none.
 */
public interface AdProvider {
    ActivityAdLoader getLoader();
}
