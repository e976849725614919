/*
 * Turns Vungle SDK load and play callbacks into the lifecycle events of AdEventHandler for one
 * placement. VungleLoadHelper passes every load result to each registered listener, so each
 * callback here acts only when the id matches the placementId the adapter set; until setConfig
 * runs, placementId is null and nothing matches. Any exception thrown while handling is logged and
 * tracked, never passed back to the SDK.
 */
package mediation.vungle;

import com.ads.mediation.core.AdDisplayable;
import com.ads.mediation.core.AdError;
import com.ads.mediation.core.AdEventHandler;
import com.ads.mediation.log.Analytics;
import com.ads.mediation.log.ErrorLogger;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;

public final class VungleAdEventListener extends AdEventHandler {

    /**
     * The adapter passed here is handed to AdEventHandler, and the ad used in the AdError objects
     * below comes from there.
     */
    public VungleAdEventListener(AdDisplayable ad) {
        super(ad);
    }

    /**
     * LoadAdCallback
     */
    public final LoadAdCallback loadCallback = new LoadAdCallback() {

        @Override
        public void onAdLoad(String id) {

            try {
                // A null id throws NullPointerException here and is caught below, so it is logged
                // rather than reaching the SDK.
                if (id.equals(placementId)) VungleAdEventListener.this.onLoaded();
            } catch (Throwable e) {
                ErrorLogger.logError("VungleAdEventListenerHelper.LoadAdCallback.onAdLoad", e);
                Analytics.trackError("VungleAdEventListenerHelper.LoadAdCallback.onAdLoad", e);
            }
        }

        @Override
        public void onError(String id, Throwable throwable) {

            try {
                // Every load failure is reported as NO_MORE_INVENTORY, whatever the throwable
                // says.
                if (id.equals(placementId)) onLoadError(
                        new AdError(ad, AdError.AdErrorType.NO_MORE_INVENTORY, throwable)
                );
            } catch (Throwable e) {
                ErrorLogger.logError("VungleAdEventListenerHelper.LoadAdCallback.onError", e);
                Analytics.trackError("VungleAdEventListenerHelper.LoadAdCallback.onError", e);
            }
        }
    };

    /**
     * PlayAdCallback
     */
    public final PlayAdCallback playCallback = new PlayAdCallback() {

        @Override
        public void onAdStart(String id) {

            try {
                if (id.equals(placementId)) VungleAdEventListener.this.onStarted();
            } catch (Throwable e) {
                ErrorLogger.logError("VungleAdEventListenerHelper.PlayAdCallback.onAdStart", e);
                Analytics.trackError("VungleAdEventListenerHelper.PlayAdCallback.onAdStart", e);
            }
        }

        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

            try {
                // Order is click, then close, then reward: a clicked and completed view yields
                // onClicked, onClosed, onRewarded; an abandoned view without a click yields only
                // onClosed.
                if (id.equals(placementId)) {
                    if (isCTAClicked) VungleAdEventListener.this.onClicked();
                    VungleAdEventListener.this.onClosed();
                    if (completed) VungleAdEventListener.this.onRewarded();
                }
            } catch (Throwable e) {
                ErrorLogger.logError("VungleAdEventListenerHelper.PlayAdCallback.onAdEnd", e);
                Analytics.trackError("VungleAdEventListenerHelper.PlayAdCallback.onAdEnd", e);
            }
        }

        @Override
        public void onError(String id, Throwable throwable) {

            try {
                // Play failures are all classified as NETWORK, with the throwable passed along.
                if (id.equals(placementId)) onPlayError(
                        new AdError(ad, AdError.AdErrorType.NETWORK, throwable)
                );
            } catch (Throwable e) {
                ErrorLogger.logError("VungleAdEventListenerHelper.PlayAdCallback.onError", e);
                Analytics.trackError("VungleAdEventListenerHelper.PlayAdCallback.onError", e);
            }
        }
    };
}
