package api.util.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LastLocation {

    /**
     * The newest last known fix of the enabled providers, or null without one or without the
     * location permission.
     */
    public static Location get(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return last;
    }
}
