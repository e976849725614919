/*
 * Forwards the Facebook rewarded adapter's load success or failure to an optional AdListener,
 * passing the adapter as the ad. A failure becomes an AdLoadException built from the SDK's error
 * code and message.
 */
package app.ads.facebook;

import app.ads.core.exception.AdLoadException;
import app.ads.mediation.AdListener;

import com.facebook.ads.AdError;

/**
 * Reports the adapter's load results to its AdListener and converts the SDK's errors.
 */
public final class AdCallbacks {
    public AdListener adListener = null;
    private final FacebookRewardedVideoAdapter adapter;

    public AdCallbacks(FacebookRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    public void onLoaded() {
        if (this.adListener != null) {
            this.adListener.onAdLoaded(this.adapter);
        }
    }

    public void onLoadFailed(AdError error) {
        if (this.adListener != null) {
            this.adListener.onAdLoadFailed(this.adapter, convertError(error));
        }
    }

    public AdLoadException convertError(AdError error) {
        // For example, code 7 with the message "timeout" gives "Facebook error 7: timeout".
        return new AdLoadException("Facebook error " + error.getErrorCode() + ": " + error.getErrorMessage());
    }
}
