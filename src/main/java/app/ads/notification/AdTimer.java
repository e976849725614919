/*
 * A holder with no state; forFormat returns a new one for any format.
 */
package app.ads.notification;

import app.ads.model.key.AdFormat;

public final class AdTimer {

    public static AdTimer forFormat(AdFormat format) {
        return new AdTimer();
    }
}
