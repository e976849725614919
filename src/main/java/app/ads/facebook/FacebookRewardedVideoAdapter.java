package app.ads.facebook;

import android.app.Activity;

import app.ads.core.exception.AdLoadException;
import app.ads.core.exception.ConfigException;
import app.ads.core.exception.ConfigMissingException;
import app.ads.mediation.ActivityAdLoader;
import app.ads.mediation.AdListener;
import app.ads.mediation.AdapterConfig;
import app.ads.mediation.AdapterExtras;
import app.ads.mediation.rewarded.RewardedAd;
import app.ads.mediation.rewarded.RewardedAdCallback;
import app.ads.request.info.AdRequestInfo;

import com.adincube.sdk.facebook.FacebookMediationAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.json.JSONObject;

/*
 * Allows to control the Facebook rewarded video ad format.
 */
public final class FacebookRewardedVideoAdapter implements RewardedAd {
    /**
     * Must be set through setActivity before loadAd or requestAd; loadAd passes it straight into
     * the RewardedVideoAd constructor.
     */
    public Activity activity = null;
    public FacebookMediationAdapter adapter = null;
    public RewardedVideoAd rewardedVideoAd = null;
    public FacebookConfig adConfig = null;

    /**
     * Becomes true on onAdLoaded and is reset by each loadAd; it decides whether onError is
     * reported as a load failure or as a display error.
     */
    public boolean loaded = false;
    public AdCallbacks callbacks = new AdCallbacks(this);
    public RewardedAdCallback listener = null;

    public FacebookRewardedVideoAdapter(FacebookMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void show() {
        this.rewardedVideoAd.show();

        // onAdShown is sent as soon as show() returns, not from an SDK event.
        if (this.listener != null) {
            this.listener.onAdShown();
        }
    }

    @Override
    public void destroy() {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.destroy();
        }
        // Cleared so that isReady reports false after destroy.
        this.rewardedVideoAd = null;
    }

    @Override
    public boolean isReady() {
        return (this.rewardedVideoAd != null && this.rewardedVideoAd.isAdLoaded());
    }

    @Override
    public ActivityAdLoader getAdapter() {
        return this.adapter;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadAd() {
        // Needs loadConfig to have succeeded first, since the placement id comes from adConfig;
        // every call destroys the previous RewardedVideoAd and builds a new one.
        destroy();
        this.loaded = false;
        this.rewardedVideoAd = new RewardedVideoAd(this.activity, this.adConfig.placementId);
        // The listener is attached before loadAd() so that events from this load reach fbListener.
        this.rewardedVideoAd.setAdListener(this.fbListener);
        this.rewardedVideoAd.loadAd();
    }

    @Override
    public void requestAd() throws AdLoadException {
        (new RequestAdTask(this, this.activity)).execute();
    }

    @Override
    public boolean canHandle(AdRequestInfo adRequestInfo) {
        // Always false, so this adapter accepts no request info.
        return false;
    }

    @Override
    public AdapterConfig getConfig() {
        return this.adConfig;
    }

    @Override
    public void loadConfig(JSONObject jsonObject) throws ConfigException {
        // A missing config raises ConfigMissingException naming the adapter, rather than leaving
        // adConfig null.
        if (jsonObject == null) {
            throw new ConfigMissingException(this.getAdapter().getName());
        }

        this.adConfig = new FacebookConfig(jsonObject);
    }

    @Override
    public void setCallback(AdListener listener) {
        this.callbacks.adListener = listener;
    }

    @Override
    public void setListener(RewardedAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setOptions(AdapterExtras extras) {
        // unused by this adapter
    }

    public RewardedVideoAdListener fbListener = new RewardedVideoAdListener() {
        @Override
        public void onAdLoaded(Ad ad) {
            // Set before onLoaded so that any error arriving after the load goes to the listener,
            // not to onLoadFailed.
            loaded = true;
            callbacks.onLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Errors before the ad has loaded are load failures; later ones go to the listener.
            if (!loaded) {
                callbacks.onLoadFailed(adError);
            } else {
                if (listener != null) {
                    listener.onAdError(FacebookRewardedVideoAdapter.this, callbacks.convertError(adError));
                }
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            if (listener != null) {
                listener.onAdClicked(FacebookRewardedVideoAdapter.this);
            }
        }

        @Override
        public void onRewardedVideoClosed() {
            if (listener != null) {
                listener.onAdClosed(FacebookRewardedVideoAdapter.this);
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            if (listener != null) {
                listener.onRewarded();
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };
}
