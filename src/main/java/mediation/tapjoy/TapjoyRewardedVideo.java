/*
 * Adapts a Tapjoy placement to the mediation rewarded ad interface, following the same load flow
 * as the interstitial adapter. parseConfig and setActivity must run before load. load connects
 * through the adapter's shared initializer, builds the placement with this object's listeners, and
 * lets the initializer request content now or once connected. Load results reach the AdListener
 * through the TapjoyEventHelper. Display, completion and error events go to the
 * RewardedAdCallback, and reward requests are acknowledged back to Tapjoy.
 */
package mediation.tapjoy;

import android.app.Activity;

import com.sdk.mediation.adapter.AdError;
import com.sdk.mediation.adapter.AdListener;
import com.sdk.mediation.adapter.ActivityAdLoader;
import com.sdk.mediation.adapter.AdapterConfig;
import com.sdk.mediation.adapter.AdapterExtras;
import com.sdk.mediation.adapter.rewarded.RewardedAd;
import com.sdk.mediation.adapter.rewarded.RewardedAdCallback;
import com.sdk.mediation.core.exception.AdLoadException;
import com.sdk.mediation.core.exception.ConfigException;
import com.sdk.mediation.core.exception.ConfigMissingException;
import com.sdk.mediation.model.request.AdRequestInfo;

import com.adincube.sdk.tapjoy.TapjoyMediationAdapter;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import org.json.JSONObject;

public final class TapjoyRewardedVideo implements RewardedAd {

    public TapjoyMediationAdapter adapter = null;
    public Activity activity = null;
    public TapjoyPlacementConfig config = null;
    public TJPlacement placement = null;
    /**
     * Built with this adapter as the ad, so load errors name it. setAdListener supplies its
     * listener.
     */
    public TapjoyEventHelper helper = new TapjoyEventHelper(this);
    public RewardedAdCallback listener = null;

    public TapjoyRewardedVideo(TapjoyMediationAdapter adapter) {
        this.adapter = adapter;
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
    public final AdapterConfig getConfig() {
        return this.config;
    }

    /**
     * Delegates to a TapjoyLoadTask built from this adapter and the current activity.
     */
    @Override
    public final void connect() throws AdLoadException {
        // we do this via a task
        new TapjoyLoadTask(this, activity).connect();
    }

    @Override
    public final void parseConfig(JSONObject placementJSON) throws ConfigException {
        // A null placement entry becomes a missing-config error for the network.
        if (placementJSON == null) {
            throw new ConfigMissingException(this.adapter.getNetworkName());
        }
        // Throws a ConfigException when the placement name under "p" is absent.
        this.config = new TapjoyPlacementConfig(placementJSON);
    }

    /**
     * activity and config are used without null checks, so setActivity and parseConfig must come
     * first. The SDK key is read from the adapter's app config, cast to TapjoyAppConfig. Repeated
     * connect calls are ignored while the initializer is connecting or connected.
     */
    @Override
    public final void load() {
        // we initialize the sdk
        adapter.initializer.connect(this.activity.getApplicationContext(), ((TapjoyAppConfig) adapter.getAppConfig()).sdkKey);

        // we get the placement object
        this.placement = Tapjoy.getPlacement(this.config.placementName, placementListener);
        // The mediation name and adapter version are set on the placement before any content
        // request is made.
        this.placement.setMediationName("ExampleMediation");
        this.placement.setAdapterVersion("2.8.10");
        // Video completion and errors arrive on this separate listener. The initializer then
        // queues the placement or requests its content directly.
        this.placement.setVideoListener(videoListener);

        // we request the content once the sdk is connected
        adapter.initializer.addPlacement(this.placement);
    }

    @Override
    public final void show() {
        // Valid only after load; placement is null before load and after release.
        this.placement.showContent();
    }

    @Override
    public final boolean isReady() {
        // False before load, after release, and until Tapjoy reports the content ready.
        return this.placement != null && this.placement.isContentReady();
    }

    @Override
    public final boolean isSupported(AdRequestInfo adRequestInfo) {
        return false;
    }

    @Override
    public final void release() {
        // Only a placement still waiting for the connection is removed from the initializer's
        // queue. A placement that was already requested leaves the queue unchanged.
        if (this.placement != null) {
            this.placement.setVideoListener(null);
            // we stop tracking the placement
            adapter.initializer.removePlacement(this.placement);
        }
        // Both references are cleared, so show fails until load runs again.
        this.placement = null;
        this.activity = null;
    }

    @Override
    public final void setExtras(AdapterExtras adapterExtras) {
        // nothing
    }

    @Override
    public final void setAdListener(AdListener adListener) {
        // Load events go to the helper's AdListener, apart from the callback set in setListener.
        this.helper.listener = adListener;
    }

    @Override
    public final void setListener(RewardedAdCallback rewardedAdCallback) {
        this.listener = rewardedAdCallback;
    }

    /**
     * Bound to this adapter instance. The helper handles request outcomes, and the
     * RewardedAdCallback handles display events.
     */
    public final TJPlacementListener placementListener = new TJPlacementListener() {

        @Override
        public final void onRequestSuccess(TJPlacement placement) {
            getHelper().handleRequestSuccess(placement);
        }

        @Override
        public final void onRequestFailure(TJPlacement placement, TJError tjError) {
            getHelper().handleRequestFailure(tjError);
        }

        @Override
        public final void onContentReady(TJPlacement placement) {
            getHelper().handleContentReady();
        }

        @Override
        public final void onContentShow(TJPlacement placement) {
            // Display events are dropped when no RewardedAdCallback has been set.
            if (getListener() != null) {
                getListener().onRewardedVideoShown();
            }
        }

        @Override
        public final void onContentDismiss(TJPlacement placement) {
            if (getListener() != null) {
                getListener().onAdDismissed(TapjoyRewardedVideo.this);
            }
        }

        // Purchase requests are left unanswered.
        @Override
        public final void onPurchaseRequest(TJPlacement placement, TJActionRequest tjActionRequest, String productId) {
        }

        @Override
        public final void onRewardRequest(TJPlacement placement, TJActionRequest tjActionRequest, String itemId, int quantity) {
            // The reward request is marked completed at once, without passing the item or quantity
            // to the callback.
            tjActionRequest.completed();
        }
    };

    public final TJPlacementVideoListener videoListener = new TJPlacementVideoListener() {
        @Override
        public final void onVideoStart(TJPlacement placement) {
            // nothing
        }

        @Override
        public final void onVideoComplete(TJPlacement placement) {
            // Video completion is the only event here that tells the callback the video finished.
            // A video start is not reported.
            if (getListener() != null) {
                getListener().onVideoCompleted();
            }
        }

        @Override
        public final void onVideoError(TJPlacement placement, String error) {
            if (getListener() != null) {
                // Tapjoy's error text becomes the message of an UNKNOWN AdError.
                AdError adError = new AdError(TapjoyRewardedVideo.this, AdError.AdErrorType.UNKNOWN, error);
                getListener().onAdError(TapjoyRewardedVideo.this, adError);
            }
        }
    };

    // -- Private

    private TapjoyEventHelper getHelper() {
        return this.helper;
    }

    /**
     * The listener objects read the helper and callback through these accessors, so they see the
     * latest values.
     */
    private RewardedAdCallback getListener() {
        return this.listener;
    }

}
