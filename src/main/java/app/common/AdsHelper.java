/*
 * Game screen ad helpers: logAdEvent logs an analytics event named "AD_" plus the event, such as
 * "CLICK" giving "AD_CLICK", with the network as parameter. buildAdRequest returns a default AdMob
 * request.
 */
package app.common;

import android.os.Bundle;

import com.MainActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad requests and ad event logging for the game screen.
 */
public class AdsHelper {

    public static void logAdEvent(MainActivity activity, String event, String network) {
        Bundle bundle = new Bundle();
        bundle.putString("network", network);
        activity.getAnalytics().logEvent("AD_" + event, bundle);
    }

    public static AdRequest buildAdRequest(MainActivity activity) {
        return new AdRequest.Builder().build();
    }
}
