// Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial (an ad service not rebuilt here): preload
// succeeds at once, show reports displayed, a verified reward and hidden, in order; ready from a load until a show.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AppLovinIncentivizedInterstitial {
    public final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(null);
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    /**
     * The real SDK answers after a network load; here adReceived runs before preload returns.
     */
    public void preload(AppLovinAdLoadListener listener) {
        ad = new AppLovinAd();
        listener.adReceived(ad);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * The playback and click listeners are ignored here; the real SDK reports video progress and
     * clicks to them.
     */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        displayListener.adDisplayed(shown);
        rewardListener.userRewardVerified(shown, Map.of());
        displayListener.adHidden(shown);
    }

    public void dismiss() {
        ad = null;
    }
}
