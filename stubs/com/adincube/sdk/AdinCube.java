// Stand-in for the AdinCube SDK's facade (an ad service not rebuilt here), the game screen's ads.
// Interstitial: init loads an interstitial and a rewarded ad at once; show reports shown then hidden, and the
// interstitial is loaded again after it is hidden, unless a test's call has set fill to false (no
// network: nothing is loaded again).
// Rewarded: ready from the interstitial's init until a show, which reports the reward to its listener.
package com.adincube.sdk;

import android.app.Activity;
import android.util.Log;

public class AdinCube {

    public static class Interstitial {
        private static AdinCubeInterstitialEventListener listener;
        private static boolean ready;
        public static boolean fill = true;

        public static void setEventListener(AdinCubeInterstitialEventListener adListener) {
            listener = adListener;
        }

        public static void init(Activity activity) {
            ready = true;
            Rewarded.ready = true;
            if (listener != null) listener.onAdCached();
        }

        public static boolean isReady(Activity activity) {
            return ready;
        }

        public static void show(Activity activity) {
            if (!ready) return;
            ready = false;
            if (listener != null) {
                listener.onAdShown();
                listener.onAdHidden();
            }
            ready = fill;
            if (fill && listener != null) listener.onAdCached();
        }
    }

    public static class Rewarded {
        static boolean ready;
        private static AdinCubeRewardedEventListener listener;

        public static void setEventListener(AdinCubeRewardedEventListener rewardListener) {
            listener = rewardListener;
        }

        public static boolean isReady(Activity activity) {
            return ready;
        }

        public static void show(Activity activity) {
            if (!ready) return;
            ready = false;
            Log.i("RewardedAd", "shown");
            if (listener != null) listener.onAdCompleted();
        }
    }
}
