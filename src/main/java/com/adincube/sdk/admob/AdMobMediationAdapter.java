/*
 * Acts as the mediation core's loader for AdMob and fans out rewarded video events. The adapter
 * owns one SharedRewardedVideoAdListener, any number of listeners register on it, and each
 * callback it receives is relayed to every listener in registration order. Adding and removing are
 * synchronized and skip duplicates. Each event iterates a snapshot, so a registration change made
 * during a callback applies from the next event.
 */
package com.adincube.sdk.admob;

import com.ads.mediation.core.ActivityAdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * AdMob's mediation adapter, shared by its ad adapters. rewardedVideoAd is the one listener every
 * RewardedVideoAd is given; it forwards each event to the listeners added to it.
 */
public final class AdMobMediationAdapter implements ActivityAdLoader {

    public final SharedRewardedVideoAdListener rewardedVideoAd = new SharedRewardedVideoAdListener();

    @Override
    public String getName() {
        return "AdMob";
    }

    public AdRequest.Builder newAdRequestBuilder() {
        // A fresh builder on each call, so settings added for one request do not carry into the
        // next.
        return new AdRequest.Builder();
    }

    public static final class SharedRewardedVideoAdListener implements RewardedVideoAdListener {

        private final List<RewardedVideoAdListener> listeners = new ArrayList<>();

        public synchronized void addListener(RewardedVideoAdListener listener) {
            // contains compares with equals, so adding the same listener twice keeps one entry and
            // it is called once per event.
            if (!listeners.contains(listener)) listeners.add(listener);
        }

        public synchronized void removeListener(RewardedVideoAdListener listener) {
            // Removing a listener that was never added does nothing.
            listeners.remove(listener);
        }

        // A copy, so a listener may be added or removed while an event is forwarded.
        private synchronized List<RewardedVideoAdListener> listeners() {
            return new ArrayList<>(listeners);
        }

        @Override
        public void onRewarded(RewardItem reward) {
            // Listeners run outside the lock, on the calling thread; one that throws stops
            // delivery to those after it.
            for (RewardedVideoAdListener l : listeners()) l.onRewarded(reward);
        }

        @Override
        public void onRewardedVideoAdClosed() {
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoAdClosed();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoAdLeftApplication();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // The AdMob error code reaches every listener unchanged.
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoAdFailedToLoad(errorCode);
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoAdLoaded();
        }

        @Override
        public void onRewardedVideoAdOpened() {
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoAdOpened();
        }

        @Override
        public void onRewardedVideoCompleted() {
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoCompleted();
        }

        @Override
        public void onRewardedVideoStarted() {
            for (RewardedVideoAdListener l : listeners()) l.onRewardedVideoStarted();
        }
    }
}
