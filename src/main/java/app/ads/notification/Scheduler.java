package app.ads.notification;

import api.model.UserData;

/**
 * Holds the user data that the SDK's caller sets; NextRequest sends it under granted consent.
 */
public final class Scheduler {

    public static Scheduler instance;

    public UserData userData = null;

    public static synchronized Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    public final boolean hasUserData() {
        return userData != null;
    }

    public final UserData getUserData() {
        return userData;
    }
}
