/*
 * Loads an AppNext banner view for the mediation layer. The constructor fixes the size and the
 * reward flag, and parseSettings supplies the placement id. load builds a request from the
 * adapter's shared ad config, maps the size to an AppNext banner size, and starts the load. Load
 * and error events go through the shared helper, whose ready flag feeds isReady. Clicks go to the
 * BannerCallback together with the reward flag. getAdSize reports the same size mapping that load
 * uses.
 */
package adapter.appnext;

import android.content.Context;
import android.view.View;

import adapter.core.exceptions.ConfigException;
import adapter.core.exceptions.ConfigMissingException;
import adapter.core.exceptions.UnsupportedSizeException;
import adapter.mediation.AdapterConfig;
import adapter.mediation.ActivityAdLoader;
import adapter.mediation.AdapterExtras;
import adapter.mediation.AdListener;
import adapter.mediation.banner.BannerAdapter;
import adapter.mediation.banner.BannerCallback;
import adapter.model.AdSpec;
import adapter.model.ad.AdSize;
import adapter.model.ad.AdRequestInfo;

import com.adincube.sdk.appnext.AppNextMediationAdapter;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;

import org.json.JSONObject;

public final class AppNextBanner extends BannerAdapter {

    public AppNextMediationAdapter adapter = null;
    public Context context = null;
    /**
     * Never read by the SDK. It is only passed back with click events.
     */
    public boolean rewardEnabled;
    public AdSize size = null;
    public AppNextSettings settings = null;

    public BannerView bannerView = null;
    /**
     * Holds the AdListener and a ready flag. isReady depends on that flag.
     */
    public AppNextHelper helper = new AppNextHelper(this);
    public BannerCallback callback = null;

    public AppNextBanner(AppNextMediationAdapter adapter, Context context, AdSize size, boolean rewardEnabled) {
        this.adapter = adapter;
        this.context = context;
        this.size = size;
        this.rewardEnabled = rewardEnabled;
    }

    @Override
    public final void load() throws UnsupportedSizeException {
        // Mute, autoplay, creative type and video length come from the adapter-wide config, so
        // every banner from the same adapter shares them.
        AppNextAdConfig adConfig = this.adapter.getAdConfig();
        BannerAdRequest request = new BannerAdRequest();
        request.setMute(adConfig.mute);
        request.setAutoPlay(adConfig.autoPlay);
        request.setCreativeType(adConfig.creativeType.bannerType);
        request.setVideoLength(adConfig.videoLength.value);
        // The view is created before the size check. After an UnsupportedSizeException, bannerView
        // is non-null but never loaded, and destroy still releases it.
        this.bannerView = new BannerView(this.context);
        BannerSize bannerSize = null;
        // BANNER_AUTO and BANNER_320x50 both become AppNext's standard banner, BANNER_300x250
        // becomes a medium rectangle, and every other size throws.
        switch (this.size) {
            case BANNER_AUTO:
                bannerSize = BannerSize.BANNER;
                break;
            case BANNER_320x50:
                bannerSize = BannerSize.BANNER;
                break;
            case BANNER_300x250:
                bannerSize = BannerSize.MEDIUM_RECTANGLE;
                break;
            default:
                throw new UnsupportedSizeException(this, this.size);
        }
        this.bannerView.setBannerSize(bannerSize);
        // settings must already be set by parseSettings, or this dereference fails.
        this.bannerView.setPlacementId(this.settings.placementId);
        // The listener is attached before loadAd, so an immediate load or error event is not
        // missed.
        this.bannerView.setBannerListener(this.bannerListener);
        this.bannerView.loadAd(request);
    }

    @Override
    public final void requestAd() {
        // Not used
    }

    @Override
    public final void setAdInfo(AdapterExtras info) {
        // Not used
    }

    @Override
    public final boolean isReady() {
        // True only once a view exists and the helper has flagged it ready. A newly created view
        // that has not finished loading reports false.
        return this.bannerView != null && this.helper.ready;
    }

    @Override
    public final void destroy() {
        // Frees the SDK view and clears the reference, so getView returns null and isReady returns
        // false afterwards.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        this.bannerView = null;
    }

    @Override
    public final ActivityAdLoader getAdapter() {
        return this.adapter;
    }

    @Override
    public final boolean isBiddingEnabled(AdRequestInfo info) {
        return false;
    }

    @Override
    public final View getView() {
        return this.bannerView;
    }

    @Override
    public final void parseSettings(JSONObject settings) throws ConfigException {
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
    public final void setListener(BannerCallback bannerCallback) {
        this.callback = bannerCallback;
    }

    @Override
    public final AdSpec getAdSize() throws UnsupportedSizeException {
        // Matches the mapping in load. For example, BANNER_AUTO reports the 320x50 spec because
        // load requests a standard banner for it, and BANNER_300x250 reports its own spec.
        switch (size) {
            case BANNER_AUTO:
                return AdSize.BANNER_320x50.getAdSpec(this.context);
            case BANNER_320x50:
                return AdSize.BANNER_320x50.getAdSpec(this.context);
            case BANNER_300x250:
                return size.getAdSpec(this.context);
            default:
                throw new UnsupportedSizeException(this, this.size);
        }
    }

    @Override
    public final AdapterConfig getSettings() {
        return this.settings;
    }

    /**
     * Callbacks
     */

    public final BannerListener bannerListener = new BannerListener() {
        @Override
        public void onAdLoaded(String placementId) {
            // The placement id passed by the SDK is ignored, since each banner has only one
            // placement.
            AppNextBanner.this.helper.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            if (AppNextBanner.this.callback != null) {
                // The flag is the constructor's rewardEnabled value, passed through unchanged.
                AppNextBanner.this.callback.onBannerClicked(AppNextBanner.this, rewardEnabled);
            }
        }

        @Override
        public void adImpression() {
            // Not used
        }

        @Override
        public void onError(AppnextError error) {
            // Only the error's message text reaches the helper, and the AppnextError object is
            // dropped.
            AppNextBanner.this.helper.onError(error.getErrorMessage());
        }
    };
}
