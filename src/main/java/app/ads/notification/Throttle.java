/*
 * A single shared instance with no state, reached through getInstance.
 */
package app.ads.notification;

public final class Throttle {

    public static final Throttle instance = new Throttle();

    public static Throttle getInstance() {
        return instance;
    }
}
