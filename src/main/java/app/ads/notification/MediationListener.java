/*
 * Receives load outcomes; each call says whether the load timed out.
 */
package app.ads.notification;

import app.ads.error.LoadError;

public interface MediationListener {
    void onLoaded(boolean timeouted);

    void onError(boolean timeouted, LoadError e);

    void onLoadFailed(boolean timeouted, LoadError e);
}
