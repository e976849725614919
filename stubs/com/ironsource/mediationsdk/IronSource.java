// Stand-in for the IronSource SDK's static facade (an ad service not rebuilt here).
// An interstitial load succeeds at once; after init the SDK loads the rewarded video of the default
// instance "0" and reports its availability on the main thread. Show reports opened, shown or
// rewarded, then closed; an ad is ready from its load until its show.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
    public static String appKey;
    public static Boolean consent;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void initISDemandOnly(Activity activity, String key) {
        appKey = key;
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardedVideos.add("0");
            if (rewardedListener != null) rewardedListener.onRewardedVideoAvailabilityChanged("0", true);
        });
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    /**
     * The instance is marked ready and onInterstitialAdReady runs before this returns, with no
     * network request; the real SDK reports readiness later.
     */
    public static void loadISDemandOnlyInterstitial(String instanceId) {
        interstitials.add(instanceId);
        if (interstitialListener != null) interstitialListener.onInterstitialAdReady(instanceId);
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return interstitials.contains(instanceId);
    }

    /**
     * Showing an instance that is not ready returns without any callback, where the SDK reports a
     * show failure; the placement name is ignored.
     */
    public static void showISDemandOnlyInterstitial(String instanceId, String placementName) {
        if (!interstitials.remove(instanceId) || interstitialListener == null) return;
        interstitialListener.onInterstitialAdOpened(instanceId);
        interstitialListener.onInterstitialAdShowSucceeded(instanceId);
        interstitialListener.onInterstitialAdClosed(instanceId);
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return rewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId, String placementName) {
        if (!rewardedVideos.remove(instanceId) || rewardedListener == null) return;
        rewardedListener.onRewardedVideoAdOpened(instanceId);
        rewardedListener.onRewardedVideoAdRewarded(instanceId, new Placement());
        rewardedListener.onRewardedVideoAdClosed(instanceId);
    }
}
