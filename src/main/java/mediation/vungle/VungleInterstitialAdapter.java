/*
 * Connects one Vungle placement to the mediation InterstitialAdapter interface. setConfig fixes
 * the placement id on the VungleAdEventListener; load() registers that listener with the mediation
 * adapter's VungleLoadHelper and either reports an already cached ad or asks the helper to fetch
 * it; show() plays it with app-wide options from VungleConfig. isActive marks the span between
 * load() and destroy(), and isReady() needs both it and a playable ad.
 */
package mediation.vungle;

import android.app.Activity;

import com.ads.mediation.core.AdListener;
import com.ads.mediation.core.AdapterConfig;
import com.ads.mediation.core.AdapterExtras;
import com.ads.mediation.core.ActivityAdLoader;
import com.ads.mediation.core.interstitial.InterstitialAdapter;
import com.ads.mediation.core.interstitial.InterstitialListener;
import com.ads.mediation.error.exception.AdLoadException;
import com.ads.mediation.error.exception.ConfigException;
import com.ads.mediation.error.exception.ConfigMissingException;
import com.ads.mediation.model.request.AdRequestInfo;

import com.adincube.sdk.vungle.VungleMediationAdapter;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import org.json.JSONObject;

public final class VungleInterstitialAdapter implements InterstitialAdapter {

    public VungleMediationAdapter mediationAdapter = null;

    public Activity activity = null;
    public VunglePlacementConfig placementConfig = null;
    public VungleAdEventListener eventListener = null;

    public boolean isActive = false;

    public VungleInterstitialAdapter(VungleMediationAdapter mediationAdapter) {

        this.mediationAdapter = mediationAdapter;
        this.eventListener = new VungleAdEventListener(this);
    }

    @Override
    public ActivityAdLoader getMediationAdapter() {
        return mediationAdapter;
    }

    @Override
    public AdapterConfig getConfig() {
        return placementConfig;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setConfig(JSONObject config) throws ConfigException {

        // A null config fails with the mediation adapter's name rather than a NullPointerException
        // deeper in parsing.
        if (config == null) throw new ConfigMissingException(mediationAdapter.getName());

        this.placementConfig = new VunglePlacementConfig(config);
        // Without this, the event listener's id filter never matches and all load and play events
        // are ignored.
        this.eventListener.placementId = this.placementConfig.placementId;
    }

    @Override
    public void setEventListener(AdListener adListener) {
        this.eventListener.adListener = adListener;
    }

    @Override
    public void setListener(InterstitialListener interstitialListener) {
        this.eventListener.setListener(interstitialListener);
    }

    @Override
    public void setOptions(AdapterExtras adapterExtras) {

    }

    @Override
    public boolean shouldOverride(AdRequestInfo adRequestInfo) {
        return false;
    }

    @Override
    public void loadAd() throws AdLoadException {
        new VungleAdLoader(this, activity).start();
    }

    @Override
    public void load() {

        this.isActive = true;

        // Registering before requesting the load ensures the helper already holds this listener
        // when it fans the load result out.
        this.mediationAdapter.loadHelper.addListener(this.eventListener);

        // If the SDK already holds a playable ad for the placement, loaded is reported at once and
        // no new load is started.
        if (Vungle.canPlayAd(this.placementConfig.placementId))
            this.eventListener.onLoaded();
        else
            this.mediationAdapter.loadHelper.loadPlacement(
                    this.placementConfig.placementId
            );
    }

    @Override
    public void show() {

        // Requires the mediation adapter's config to be a VungleConfig, or the cast throws
        // ClassCastException.
        VungleConfig config = (VungleConfig) this.mediationAdapter.getConfig();

        AdConfig adConfig = new AdConfig();
        adConfig.setAutoRotate(config.autoRotate);
        adConfig.setMuted(config.muted);
        adConfig.setBackButtonImmediatelyEnabled(config.backButtonEnabled);

        Vungle.playAd(
                this.placementConfig.placementId,
                adConfig,
                this.eventListener.playCallback
        );
    }

    @Override
    public boolean isReady() {
        // Clearing isActive in destroy() makes this false even while the SDK still has the ad
        // cached.
        return this.isActive && Vungle.canPlayAd(this.placementConfig.placementId);
    }

    @Override
    public void destroy() {

        this.activity = null;
        this.isActive = false;

        // After this the helper no longer delivers load results to this adapter.
        this.mediationAdapter.loadHelper.removeListener(this.eventListener);
    }
}
