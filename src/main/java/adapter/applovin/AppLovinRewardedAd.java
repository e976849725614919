/*
 * Wraps an AppLovin incentivized interstitial as a rewarded ad for the mediation layer. Calls must
 * come in order: parseSettings builds the zone settings, setActivity and the listeners are set,
 * then load. load reads the settings, creates the SDK ad and preloads it, and show uses that ad.
 * Load results go through the shared helper, which holds the AdListener passed to setCallback.
 * Display, click and verified-reward events go straight to the RewardedAdCallback when one is set.
 */
package adapter.applovin;

import android.app.Activity;

import adapter.core.exceptions.AdLoadException;
import adapter.core.exceptions.ConfigException;
import adapter.core.exceptions.ConfigMissingException;
import adapter.mediation.AdapterConfig;
import adapter.mediation.AdapterExtras;
import adapter.mediation.ActivityAdLoader;
import adapter.mediation.AdListener;
import adapter.mediation.rewarded.RewardedAd;
import adapter.mediation.rewarded.RewardedAdCallback;
import adapter.model.ad.AdRequestInfo;
import adapter.util.StringUtils;

import com.adincube.sdk.applovin.AppLovinMediationAdapter;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

import org.json.JSONObject;

public final class AppLovinRewardedAd implements RewardedAd {

    /**
     * The adapter supplies the SDK instance used for settings and ad creation, and it is returned
     * by getAdapter.
     */
    public AppLovinMediationAdapter adapter = null;
    public Activity activity = null;
    /**
     * Stays null until parseSettings succeeds, and load dereferences it.
     */
    public AppLovinSettings settings = null;

    /**
     * Created fresh on every load, so a second load replaces the previous ad object.
     */
    public AppLovinIncentivizedInterstitial ad = null;
    /**
     * Receives load success and failure and forwards them to the AdListener set through
     * setCallback.
     */
    public AppLovinHelper helper = new AppLovinHelper(this);
    public RewardedAdCallback listener = null;

    public AppLovinRewardedAd(AppLovinMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void load() {
        // Sound is switched on in the SDK's settings before every load.
        this.adapter.sdk.getSettings().setMuted(false);
        // With no zone id the SDK's default incentivized ad is created; otherwise the ad is tied
        // to the configured zone.
        if (StringUtils.isEmpty(this.settings.zoneId)) {
            this.ad = AppLovinIncentivizedInterstitial.create(this.adapter.sdk);
        } else {
            this.ad = AppLovinIncentivizedInterstitial.create(this.settings.zoneId, this.adapter.sdk);
        }
        // Preloading is asynchronous. The result arrives later through loadListener, not as a
        // return value.
        this.ad.preload(this.loadListener);
    }

    @Override
    public final void show() {
        // Passes the activity stored by setActivity together with the reward, display and click
        // listeners, so all show-time events reach this object. The null argument leaves that SDK
        // callback slot unset.
        this.ad.show(this.activity, this.rewardListener, null, this.displayListener, this.clickListener);
    }

    @Override
    public final boolean isReady() {
        // Before the first load, and after destroy, ad is null and this returns false rather than
        // throwing.
        return this.ad != null && this.ad.isAdReadyToDisplay();
    }

    @Override
    public final void destroy() {
        // Dismisses any ad on screen and drops the reference, so isReady reports false until the
        // next load.
        if (this.ad != null) {
            this.ad.dismiss();
        }
        this.ad = null;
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
    public final void setAdInfo(AdapterExtras info) {
        // Not used
    }

    @Override
    public final AdapterConfig getSettings() {
        return this.settings;
    }

    /**
     * Starts a loader built from this ad and the stored activity, so setActivity should have been
     * called first.
     */
    @Override
    public final void requestAd() throws AdLoadException {
        (new AppLovinAdLoader(this, this.activity)).start();
    }

    @Override
    public final void parseSettings(JSONObject settings) throws ConfigException {
        // A null config is reported with the adapter's name instead of failing later with a null
        // dereference in load.
        if (settings == null) {
            throw new ConfigMissingException(this.getAdapter().getName());
        }
        this.settings = new AppLovinSettings(settings);
    }

    @Override
    public final void setCallback(AdListener adListener) {
        // The AdListener is held by the helper, not here, because load outcomes are routed through
        // it.
        this.helper.listener = adListener;
    }

    @Override
    public final void setListener(RewardedAdCallback listener) {
        this.listener = listener;
    }

    /**
     * Callbacks
     */

    public AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
        @Override
        public final void adReceived(AppLovinAd appLovinAd) {
            // A received ad is reported as loaded. The AppLovinAd argument is not kept, since show
            // goes through the incentivized interstitial.
            AppLovinRewardedAd.this.helper.onAdLoaded();
        }

        @Override
        public final void failedToReceiveAd(int errorCode) {
            // The SDK's integer error code is handed to the helper unchanged.
            AppLovinRewardedAd.this.helper.onAdLoadFailed(errorCode);
        }
    };

    /**
     * Only a verified reward is acted on. Declines, rejections, over-quota and validation failures
     * produce no callback.
     */
    public AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
        @Override
        public final void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            // Not used
        }

        @Override
        public final void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
            // Not used
        }

        @Override
        public final void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
            // Not used
        }

        @Override
        public final void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
            // Not used
        }

        @Override
        public final void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
            // The reward is granted only on server-verified rewards.
            if (AppLovinRewardedAd.this.listener != null) {
                AppLovinRewardedAd.this.listener.onRewardEarned();
            }
        }
    };

    /**
     * Display events map to shown and closed. onAdClosed receives this wrapper so the listener can
     * tell which ad closed.
     */
    public AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
        @Override
        public final void adDisplayed(AppLovinAd appLovinAd) {
            if (AppLovinRewardedAd.this.listener != null) {
                AppLovinRewardedAd.this.listener.onAdShown();
            }
        }

        @Override
        public final void adHidden(AppLovinAd appLovinAd) {
            // Hiding the ad is reported as closed whether or not a reward was verified.
            if (AppLovinRewardedAd.this.listener != null) {
                AppLovinRewardedAd.this.listener.onAdClosed(AppLovinRewardedAd.this);
            }
        }
    };

    /**
     * Clicks are forwarded with this wrapper as the source.
     */
    public AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
        @Override
        public final void adClicked(AppLovinAd appLovinAd) {
            if (AppLovinRewardedAd.this.listener != null) {
                AppLovinRewardedAd.this.listener.onAdClicked(AppLovinRewardedAd.this);
            }
        }
    };
}
