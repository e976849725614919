/*
 * Connects one Vungle placement to the mediation RewardedAd interface through a
 * VungleAdEventListener and the mediation adapter's shared VungleLoadHelper. Callers set activity,
 * config and listeners and then call load(); show() plays the placement, and destroy() deregisters
 * from the helper. Rewards are not raised here: the event listener reports onRewarded when
 * playback ends with completed set.
 */
package mediation.vungle;

import android.app.Activity;

import com.ads.mediation.core.AdListener;
import com.ads.mediation.core.AdapterConfig;
import com.ads.mediation.core.AdapterExtras;
import com.ads.mediation.core.ActivityAdLoader;
import com.ads.mediation.core.rewarded.RewardedAd;
import com.ads.mediation.core.rewarded.RewardedAdCallback;
import com.ads.mediation.error.exception.AdLoadException;
import com.ads.mediation.error.exception.ConfigException;
import com.ads.mediation.error.exception.ConfigMissingException;
import com.ads.mediation.model.request.AdRequestInfo;

import com.adincube.sdk.vungle.VungleMediationAdapter;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import org.json.JSONObject;

public final class VungleRewardedAdapter implements RewardedAd {

    public VungleMediationAdapter mediationAdapter = null;

    public Activity activity = null;
    public VunglePlacementConfig placementConfig = null;
    public VungleAdEventListener eventListener = null;

    public boolean isActive = false;

    public VungleRewardedAdapter(VungleMediationAdapter mediationAdapter) {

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

        // A null config fails with the mediation adapter's name before any parsing.
        if (config == null) throw new ConfigMissingException(mediationAdapter.getName());

        this.placementConfig = new VunglePlacementConfig(config);
        // The event listener ignores every callback whose id differs from this, so it must be set
        // before load().
        this.eventListener.placementId = this.placementConfig.placementId;
    }

    @Override
    public void setEventListener(AdListener adListener) {
        this.eventListener.adListener = adListener;
    }

    @Override
    public void setListener(RewardedAdCallback rewardedAdCallback) {
        this.eventListener.setListener(rewardedAdCallback);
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

        // isActive is set first, so isReady() turns true as soon as the SDK can play the
        // placement.
        this.isActive = true;

        // Registered before loading so that the helper's fan-out of the load result includes this
        // listener; before SDK init it is parked and moved over on success.
        this.mediationAdapter.loadHelper.addListener(this.eventListener);

        // A placement the SDK already holds is reported as loaded at once, skipping a new load.
        if (Vungle.canPlayAd(this.placementConfig.placementId))
            this.eventListener.onLoaded();
        else
            this.mediationAdapter.loadHelper.loadPlacement(
                    this.placementConfig.placementId
            );
    }

    @Override
    public void show() {

        VungleConfig config = (VungleConfig) this.mediationAdapter.getConfig();

        AdConfig adConfig = new AdConfig();
        // Only rotation comes from VungleConfig here; the muted and back-button settings are not
        // applied, so the AdConfig defaults hold.
        adConfig.setAutoRotate(config.autoRotate);

        Vungle.playAd(
                this.placementConfig.placementId,
                adConfig,
                this.eventListener.playCallback
        );
    }

    @Override
    public boolean isReady() {
        // False after destroy() even if the SDK still holds the ad.
        return this.isActive && Vungle.canPlayAd(this.placementConfig.placementId);
    }

    @Override
    public void destroy() {

        this.activity = null;
        this.isActive = false;

        this.mediationAdapter.loadHelper.removeListener(this.eventListener);
    }
}
