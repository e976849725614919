package mediation.admob;

import com.ads.mediation.core.AdDisplayable;
import com.ads.mediation.core.AdError;
import com.ads.mediation.core.AdListener;

/**
 * Reports an AdMob ad's load result to the host's AdListener. AdMob's failure codes become the
 * error type: 2 (network error) NETWORK, 3 (no fill) NO_MORE_INVENTORY, any other UNKNOWN.
 */
public final class AdMobEventListener extends com.google.android.gms.ads.AdListener {

    public final AdDisplayable ad;
    public AdListener adListener = null;

    public AdMobEventListener(AdDisplayable ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        if (adListener != null) adListener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (adListener == null) return;
        AdError.AdErrorType type = errorCode == 2 ? AdError.AdErrorType.NETWORK
                : errorCode == 3 ? AdError.AdErrorType.NO_MORE_INVENTORY : AdError.AdErrorType.UNKNOWN;
        adListener.onAdLoadFailed(new AdError(ad, type, "AdMob error code " + errorCode));
    }
}
