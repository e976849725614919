// Stand-in for the Tapjoy SDK's entry point (an ad service not rebuilt here): connect succeeds on the
// main looper, placements are handed out at once, and the privacy values set are kept in public fields.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {

    public static Boolean subjectToGdpr = null;
    public static String userConsent = null;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, Object> flags,
            TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConnectSuccess);
        return true;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void subjectToGDPR(boolean subject) {
        subjectToGdpr = subject;
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }
}
