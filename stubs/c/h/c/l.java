// Stand-in for the IronSource SDK's static facade (obfuscated c.h.c.l; an ad service not rebuilt here).
// An interstitial load succeeds at once; after init the SDK loads the rewarded video of the default
// instance "0" and reports its availability on the main thread. Show reports opened, shown or
// rewarded, then closed; an ad is ready from its load until its show.
package c.h.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.h.c.w.k;
import c.h.c.x.g_2;
import c.h.c.x.h_2;

import java.util.HashSet;
import java.util.Set;

public class l {
    public static String appKey;
    public static Boolean consent;
    private static g_2 interstitialListener;
    private static h_2 rewardedListener;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    /** Init with the app key. */
    public static void a(Activity activity, String key) {
        appKey = key;
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardedVideos.add("0");
            if (rewardedListener != null) rewardedListener.a("0", true);
        });
    }

    public static void a(h_2 listener) {
        rewardedListener = listener;
    }

    public static void a(g_2 listener) {
        interstitialListener = listener;
    }

    /** Removes the interstitial listener. */
    public static void a() {
        interstitialListener = null;
    }

    public static void a(boolean given) {
        consent = given;
    }

    /** Loads an interstitial. */
    public static void c(String instanceId) {
        interstitials.add(instanceId);
        if (interstitialListener != null) interstitialListener.d(instanceId);
    }

    public static boolean a(String instanceId) {
        return interstitials.contains(instanceId);
    }

    public static void a(String instanceId, String placement) {
        if (!interstitials.remove(instanceId) || interstitialListener == null) return;
        interstitialListener.c(instanceId);
        interstitialListener.f(instanceId);
        interstitialListener.e(instanceId);
    }

    public static boolean b(String instanceId) {
        return rewardedVideos.contains(instanceId);
    }

    public static void b(String instanceId, String placement) {
        if (!rewardedVideos.remove(instanceId) || rewardedListener == null) return;
        rewardedListener.a(instanceId);
        rewardedListener.b(instanceId, new k());
        rewardedListener.b(instanceId);
    }
}
