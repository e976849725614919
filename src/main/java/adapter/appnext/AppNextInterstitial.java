/*
 * Wraps an AppNext interstitial for the mediation layer. Calls must come in order: parseSettings
 * and setActivity, then load. load builds an SDK interstitial from the adapter's shared ad config,
 * registers four callbacks, and starts loading. Load results and errors go through the shared
 * helper. Click and close go to the InterstitialListener, which is also given to the helper. show
 * reports the ad as shown itself instead of waiting for an SDK event.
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
import adapter.mediation.interstitial.InterstitialAdapter;
import adapter.mediation.interstitial.InterstitialListener;
import adapter.model.ad.AdRequestInfo;

import com.adincube.sdk.appnext.AppNextMediationAdapter;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import org.json.JSONObject;

public final class AppNextInterstitial implements InterstitialAdapter {

    /**
     * Required by load, which builds the SDK interstitial with it, and by requestAd.
     */
    public Activity activity = null;
    public AppNextMediationAdapter adapter = null;
    public AppNextSettings settings = null;

    public Interstitial interstitial = null;
    /**
     * Receives the AdListener from setCallback and the InterstitialListener from setListener.
     */
    public AppNextHelper helper = new AppNextHelper(this);
    public InterstitialListener listener = null;

    public AppNextInterstitial(AppNextMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void load() {
        // Only mute, autoplay and the interstitial creative type are taken from the shared config.
        // Video length is not applied here.
        AppNextAdConfig adConfig = this.adapter.getAdConfig();
        InterstitialConfig config = new InterstitialConfig();
        config.setMute(adConfig.mute);
        config.setAutoPlay(adConfig.autoPlay);
        config.setCreativeType(adConfig.creativeType.interstitialType);
        // A new SDK object is built on each load from the activity and the parsed placement id,
        // and any previous one is simply replaced.
        this.interstitial = new Interstitial(this.activity, this.settings.placementId, config);
        // All callbacks are registered before loadAd so early load or error events reach this
        // object.
        this.interstitial.setOnAdLoadedCallback(this.loadedCallback);
        this.interstitial.setOnAdErrorCallback(this.errorCallback);
        this.interstitial.setOnAdClickedCallback(this.clickCallback);
        this.interstitial.setOnAdClosedCallback(this.closeCallback);
        this.interstitial.loadAd();
    }

    @Override
    public final void show() {
        // onAdShown fires right after showAd returns, not from an SDK display event, so it is
        // reported even if the SDK shows nothing.
        this.interstitial.showAd();
        if (this.listener != null) {
            this.listener.onAdShown();
        }
    }

    @Override
    public final boolean isReady() {
        // Delegates to the SDK's loaded flag, and returns false before load or after destroy.
        return this.interstitial != null && this.interstitial.isAdLoaded();
    }

    @Override
    public final void destroy() {
        if (this.interstitial != null) {
            // Callbacks are cleared before destroy, so SDK events that arrive late no longer reach
            // this object or its listeners.
            this.interstitial.setOnAdLoadedCallback(null);
            this.interstitial.setOnAdErrorCallback(null);
            this.interstitial.setOnAdClickedCallback(null);
            this.interstitial.setOnAdClosedCallback(null);
            this.interstitial.destroy();
        }
        this.interstitial = null;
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
    public final boolean isBiddingEnabled(AdRequestInfo info) {
        return false;
    }

    @Override
    public final AdapterConfig getSettings() {
        return this.settings;
    }

    /**
     * Starts a loader with this object and the stored activity.
     */
    @Override
    public final void requestAd() throws AdLoadException {
        (new AppNextAdLoader(this, this.activity)).start();
    }

    @Override
    public final void parseSettings(JSONObject settings) throws ConfigException {
        // A null config is reported with the adapter's name before any SDK work happens.
        if (settings == null) {
            throw new ConfigMissingException(this.getAdapter().getName());
        }
        this.settings = new AppNextSettings(settings);
    }

    @Override
    public final void setCallback(AdListener adListener) {
        this.helper.listener = adListener;
    }

    @Override
    public final void setListener(InterstitialListener interstitialListener) {
        this.listener = interstitialListener;
        // The same listener is also given to the helper, which can then report events to it as
        // well as to this class's callbacks.
        this.helper.interstitialListener = interstitialListener;
    }

    @Override
    public final void setAdInfo(AdapterExtras adapterExtras) {
        // Not used
    }

    /**
     * Callbacks
     */

    public OnAdLoaded loadedCallback = new OnAdLoaded() {
        @Override
        public void adLoaded(String placementId) {
            // The placement id argument is ignored.
            AppNextInterstitial.this.helper.onAdLoaded();
        }
    };

    public OnAdError errorCallback = new OnAdError() {
        @Override
        public void adError(String error) {
            // The SDK reports errors as plain strings, and they are passed to the helper
            // unchanged.
            AppNextInterstitial.this.helper.onError(error);
        }
    };

    public OnAdClicked clickCallback = new OnAdClicked() {
        @Override
        public void adClicked() {
            if (AppNextInterstitial.this.listener != null) {
                // Each event passes this wrapper so the listener can tell which ad fired it.
                AppNextInterstitial.this.listener.onAdClicked(AppNextInterstitial.this);
            }
        }
    };

    public OnAdClosed closeCallback = new OnAdClosed() {
        @Override
        public void onAdClosed() {
            if (AppNextInterstitial.this.listener != null) {
                AppNextInterstitial.this.listener.onAdClosed(AppNextInterstitial.this);
            }
        }
    };
}
