/*
 * Wraps an AppNext rewarded video for the mediation layer. Calls must come in order: parseSettings
 * and setActivity, then load. load creates the SDK video for the placement, registers five
 * callbacks, and loads it. Load results and errors go through the shared helper. Video end, click
 * and close go to the RewardedAdCallback, which is also given to the helper. The shared ad config
 * is not applied to this ad type.
 */
package adapter.appnext;

import android.app.Activity;

import adapter.core.exceptions.AdLoadException;
import adapter.core.exceptions.ConfigException;
import adapter.core.exceptions.ConfigMissingException;
import adapter.mediation.AdapterConfig;
import adapter.mediation.ActivityAdLoader;
import adapter.mediation.AdapterExtras;
import adapter.mediation.AdListener;
import adapter.mediation.rewarded.RewardedAd;
import adapter.mediation.rewarded.RewardedAdCallback;
import adapter.model.ad.AdRequestInfo;

import com.adincube.sdk.appnext.AppNextMediationAdapter;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;

import org.json.JSONObject;

public final class AppNextRewardedAd implements RewardedAd {

    public AppNextMediationAdapter adapter = null;
    public Activity activity = null;
    public AppNextSettings settings = null;

    public RewardedVideo video = null;
    public AppNextHelper helper = new AppNextHelper(this);
    public RewardedAdCallback listener = null;

    public AppNextRewardedAd(AppNextMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void load() {
        // A new video object replaces any previous one on each load. Unlike the interstitial, no
        // config object is passed.
        this.video = new RewardedVideo(this.activity, this.settings.placementId);
        this.video.setOnAdLoadedCallback(this.loadedCallback);
        this.video.setOnAdErrorCallback(this.errorCallback);
        // The reward is tied to the video ending, because the SDK offers no separate reward event
        // here.
        this.video.setOnVideoEndedCallback(this.videoEndedCallback);
        this.video.setOnAdClickedCallback(this.clickCallback);
        this.video.setOnAdClosedCallback(this.closeCallback);
        this.video.loadAd();
    }

    @Override
    public final void show() {
        // onAdShown fires right after showAd returns, not from an SDK callback.
        this.video.showAd();
        if (this.listener != null) {
            this.listener.onAdShown();
        }
    }

    @Override
    public final boolean isReady() {
        // Returns false before load or after destroy, when video is null.
        return this.video != null && this.video.isAdLoaded();
    }

    @Override
    public final void destroy() {
        // Callbacks are not cleared before destroy, so only dropping the reference stops later use
        // of this video.
        if (this.video != null) {
            this.video.destroy();
        }
        this.video = null;
    }

    @Override
    public final ActivityAdLoader getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final AdapterConfig getSettings() {
        return this.settings;
    }

    @Override
    public final void requestAd() throws AdLoadException {
        (new AppNextAdLoader(this, this.activity)).start();
    }

    @Override
    public final void parseSettings(JSONObject settings) throws ConfigException {
        if (settings == null) {
            throw new ConfigMissingException(this.getAdapter().getName());
        }
        // Parsing the placement id here means load later fails only if parseSettings was skipped.
        this.settings = new AppNextSettings(settings);
    }

    @Override
    public final void setCallback(AdListener adListener) {
        this.helper.listener = adListener;
    }

    @Override
    public final void setListener(RewardedAdCallback listener) {
        this.listener = listener;
        // The helper gets the same callback, so it can report load outcomes to it.
        this.helper.rewardedListener = listener;
    }

    @Override
    public final void setAdInfo(AdapterExtras info) {
        // Not used
    }

    @Override
    public final boolean isBiddingEnabled(AdRequestInfo info) {
        return false;
    }

    /**
     * Callbacks
     */

    public OnAdLoaded loadedCallback = new OnAdLoaded() {
        @Override
        public void adLoaded(String placementId) {
            // The placement id argument is ignored.
            AppNextRewardedAd.this.helper.onAdLoaded();
        }
    };

    public OnAdError errorCallback = new OnAdError() {
        @Override
        public void adError(String error) {
            AppNextRewardedAd.this.helper.onError(error);
        }
    };

    public OnVideoEnded videoEndedCallback = new OnVideoEnded() {
        @Override
        public void videoEnded() {
            if (AppNextRewardedAd.this.listener != null) {
                // Reaching the end of the video counts as earning the reward.
                AppNextRewardedAd.this.listener.onRewardEarned();
            }
        }
    };

    public OnAdClicked clickCallback = new OnAdClicked() {
        @Override
        public void adClicked() {
            if (AppNextRewardedAd.this.listener != null) {
                AppNextRewardedAd.this.listener.onAdClicked(AppNextRewardedAd.this);
            }
        }
    };

    public OnAdClosed closeCallback = new OnAdClosed() {
        @Override
        public void onAdClosed() {
            // Close is reported whether or not the video ended, so onRewardEarned may never
            // precede it.
            if (AppNextRewardedAd.this.listener != null) {
                AppNextRewardedAd.this.listener.onAdClosed(AppNextRewardedAd.this);
            }
        }
    };
}
