// Stand-in for the Vungle SDK's Vungle entry point (an ad service not rebuilt here): init succeeds on the main
// looper's next turn, a load succeeds at once, a loaded placement can play until it is shown, a show reports
// start then a completed end with no click. The consent given and the last show's AdConfig are kept for reading.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    public enum Consent {
        OPTED_IN, OPTED_OUT
    }

    private static final Set<String> loaded = new HashSet<>();
    public static Consent consent;
    public static AdConfig lastAdConfig;

    public static void init(String appId, Context context, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        loaded.add(placementId);
        callback.onAdLoad(placementId);
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) return;
        lastAdConfig = config;
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, true, false);
    }
}
