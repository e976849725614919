/*
 * Shared logger for ad events: track and handleClick each write one info line under the
 * EventTracker tag, built from the ad's string form.
 */
package app.ads.notification;

import android.util.Log;

import app.ads.display.AdDisplayable;

/**
 * Logs the shows and clicks of ads.
 */
public final class EventTracker {

    public static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public final void track(AdDisplayable ad) {
        Log.i("EventTracker", "show " + ad);
    }

    public final void handleClick(AdDisplayable ad, boolean fromUser) {
        Log.i("EventTracker", "click " + ad);
    }
}
