/*
 * Turns Tapjoy placement request callbacks into AdListener calls for one ad, shared by the
 * interstitial and rewarded adapters. The listener is assigned after construction; while it is
 * null, every event is dropped.
 */
package mediation.tapjoy;

import com.sdk.mediation.adapter.AdDisplayable;
import com.sdk.mediation.adapter.AdError;
import com.sdk.mediation.adapter.AdListener;

import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;

/**
 * Tapjoy specific way to track ad events
 */
public final class TapjoyEventHelper {

    public AdDisplayable ad = null;
    public AdListener listener = null;

    public TapjoyEventHelper(AdDisplayable ad) {
        this.ad = ad;
    }

    /**
     * A successful request only means Tapjoy answered. It is reported as a load failure with no
     * more inventory when no content is available. Otherwise nothing happens here, and success is
     * signalled later by handleContentReady.
     */
    public final void handleRequestSuccess(final TJPlacement placement) {
        if (!placement.isContentAvailable() && this.listener != null) {
            AdError error = new AdError(ad, AdError.AdErrorType.NO_MORE_INVENTORY);
            this.listener.onAdLoadFailed(error);
        }
    }

    public final void handleContentReady() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public final void handleRequestFailure(final TJError tjError) {
        if (this.listener != null) {
            // The message joins the Tapjoy code and text with a space, so code 5 with "timeout"
            // gives "5 timeout".
            AdError error = new AdError(ad, AdError.AdErrorType.UNKNOWN, tjError.code+" "+tjError.message);
            this.listener.onAdLoadFailed(error);
        }
    }
}
