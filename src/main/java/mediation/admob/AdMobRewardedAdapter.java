/*
 * Adapts the Google Mobile Ads rewarded video singleton to the mediation RewardedAd interface. The
 * host sets activity, config and callbacks, then load() fetches the SDK instance, points its
 * listener at the shared mediationAdapter.rewardedVideoAd and registers rewardedCallback there, so
 * SDK events reach this adapter. Load outcomes go to eventListener, while open, reward, leave and
 * close go to the RewardedAdCallback. destroy() unregisters rewardedCallback and drops the SDK
 * reference, which makes isReady() false.
 */
package mediation.admob;

import android.app.Activity;

import com.ads.mediation.core.ActivityAdLoader;
import com.ads.mediation.core.AdListener;
import com.ads.mediation.core.AdapterConfig;
import com.ads.mediation.core.AdapterExtras;
import com.ads.mediation.core.rewarded.RewardedAd;
import com.ads.mediation.core.rewarded.RewardedAdCallback;
import com.ads.mediation.error.exception.AdLoadException;
import com.ads.mediation.error.exception.ConfigException;
import com.ads.mediation.model.request.AdRequestInfo;

import com.adincube.sdk.admob.AdMobMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.json.JSONObject;

public final class AdMobRewardedAdapter implements RewardedAd {

    public AdMobMediationAdapter mediationAdapter;

    public Activity activity = null;
    public AdMobConfig config = null;
    public RewardedAdCallback listener = null;
    public AdRequest adRequest = null;
    public RewardedVideoAd rewardedAd = null;
    public AdMobEventListener eventListener = new AdMobEventListener(this);

    /**
     * Receives the SDK events relayed through the shared listener; each display event is dropped
     * when no RewardedAdCallback has been set.
     */
    public final RewardedVideoAdListener rewardedCallback = new RewardedVideoAdListener() {
        // Start and completion are not forwarded; a finished view reaches the host only through
        // onRewarded.
        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdLoaded() {
            eventListener.onAdLoaded();
        }

        @Override
        public void onRewarded(RewardItem reward) {
            // The RewardItem type and amount are discarded; the callback only learns that a reward
            // was earned.
            if (listener != null) listener.onRewarded();
        }

        @Override
        public void onRewardedVideoAdOpened() {
            if (listener != null) listener.onOpened();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            if (listener != null) listener.onLeftApplication(AdMobRewardedAdapter.this);
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            eventListener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onRewardedVideoAdClosed() {
            if (listener != null) listener.onClosed(AdMobRewardedAdapter.this);
        }

        @Override
        public void onRewardedVideoCompleted() {

        }
    };

    public AdMobRewardedAdapter(AdMobMediationAdapter mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public AdapterConfig getConfig() {
        return config;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Parsing happens in the AdMobConfig constructor; if it throws, the exception propagates and
     * the previous config stays in place.
     */
    @Override
    public void setConfig(JSONObject config) throws ConfigException {
        this.config = new AdMobConfig(config);
    }

    @Override
    public void setEventListener(AdListener adListener) {
        this.eventListener.adListener = adListener;
    }

    @Override
    public void setListener(RewardedAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setOptions(AdapterExtras options) {

    }

    @Override
    public boolean shouldOverride(AdRequestInfo adRequestInfo) {
        return false;
    }

    /**
     * Needs setActivity and setConfig first: activity selects the SDK instance and config.adUnitId
     * names the unit to load.
     */
    @Override
    public void load() {
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(this.activity);
        this.rewardedAd.setRewardedVideoAdListener(this.mediationAdapter.rewardedVideoAd);
        // Registers rewardedCallback with the shared listener object; destroy() removes it again.
        this.mediationAdapter.rewardedVideoAd.addListener(this.rewardedCallback);
        this.adRequest = this.mediationAdapter.newAdRequestBuilder().build();
        this.rewardedAd.loadAd(this.config.adUnitId, this.adRequest);
    }

    @Override
    public void show() {
        // Throws NullPointerException if load() has not run or destroy() has cleared rewardedAd;
        // isReady() returns false in both cases.
        rewardedAd.show();
    }

    @Override
    public boolean isReady() {
        // Reads the field once so the null check and isLoaded() use the same reference.
        RewardedVideoAd rewardedVideoAd = this.rewardedAd;
        return (rewardedVideoAd != null && rewardedVideoAd.isLoaded());
    }

    @Override
    public void destroy() {
        this.mediationAdapter.rewardedVideoAd.removeListener(this.rewardedCallback);
        this.rewardedAd = null;
    }

    @Override
    public ActivityAdLoader getMediationAdapter() {
        return mediationAdapter;
    }

    @Override
    public void loadAd() throws AdLoadException {
        new AdMobLoader(this, this.activity).start();
    }
}
