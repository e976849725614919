/*
 * Connects one interstitial placement to the IronSource demand-only interstitial API. load hands
 * ironSourceListener to the SDK, initializes the SDK and starts a preload. The SDK then answers
 * through ironSourceListener, which sends load results to the shared helper and display events to
 * interstitialListener, mostly by posting a callback through ThreadUtils.runOnMainThread.
 * setConfig must have run before load, isReady or show, since all three read settings.
 */
package ironsource.mediation;

import com.adincube.sdk.ironsource.IronSourceMediationAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import sdk.ads.core.error.adapter.AdapterException;
import sdk.ads.core.mediation.interstitial.InterstitialAd;
import sdk.ads.core.mediation.interstitial.InterstitialListener;
import sdk.ads.core.util.ThreadUtils;
import sdk.ads.core.util.function.Callback;

/**
 * Interstitial format. Load, readiness, show and destroy all go through static calls on
 * IronSource, keyed by settings.instanceId.
 */
public final class InterstitialAdapter extends BaseAdapter implements InterstitialAd {

    /**
     * Receives display events only: shown, show failed, click and close. Load success and failure
     * go to the AdListener held by helper instead.
     */
    public InterstitialListener interstitialListener = null;

    @Override
    public final void setListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    /**
     * The preload's outcome is not returned here; it arrives later through onInterstitialAdReady
     * or onInterstitialAdLoadFailed.
     */
    @Override
    public final void load() throws AdapterException {
        // ironSourceListener is handed to IronSource before initialization and the preload start,
        // so load callbacks for this preload have a receiver.
        IronSource.setISDemandOnlyInterstitialListener(this.ironSourceListener);

        // Initialisation
        this.adapter.initializer.initialize(this.activity);

        // Préchargement
        IronSource.loadISDemandOnlyInterstitial(this.settings.instanceId);
    }

    /**
     * Asks the SDK on every call; the adapter keeps no readiness state of its own.
     */
    @Override
    public final boolean isReady() {
        // Vérification de disponibilité
        return IronSource.isISDemandOnlyInterstitialReady(this.settings.instanceId);
    }

    /**
     * Success or failure is reported later through onInterstitialAdShowSucceeded or
     * onInterstitialAdShowFailed.
     */
    @Override
    public final void show() {
        // Affichage
        IronSource.showISDemandOnlyInterstitial(this.settings.instanceId, this.settings.placementId);
    }

    /**
     * After this, a load without a new setActivity passes a null activity to the initializer.
     */
    @Override
    public final void destroy() {
        IronSource.removeInterstitialListener();
        this.activity = null;
    }

    /**
     * Created once with the adapter, so each load hands the SDK the same instance. Its callbacks
     * do not compare the instanceId they receive.
     */
    public ISDemandOnlyInterstitialListener ironSourceListener = new ISDemandOnlyInterstitialListener() {

        // Opening is not reported; the host learns that the ad is on screen from
        // onInterstitialAdShowSucceeded.
        @Override
        public final void onInterstitialAdOpened(String instanceId) {
            // Do nothing
        }

        @Override
        public final void onInterstitialAdLoadFailed(String instanceId, final IronSourceError error) {
            // Chargement impossible
            AdListenerHelper helper = InterstitialAdapter.this.helper;
            // helper.listener is read when the SDK calls back, so the listener from the latest
            // setAdListener receives the error, wrapped in a LoadErrorCallback built from the
            // helper and the SDK error.
            ThreadUtils.runOnMainThread("IronSourceAdListenerHelper.onLoadError", helper.listener, new AdListenerHelper.LoadErrorCallback(helper, error));
        }

        // Unlike the other callbacks, readiness goes to the helper directly rather than through
        // ThreadUtils.runOnMainThread.
        @Override
        public final void onInterstitialAdReady(String instanceId) {
            // Chargée
            InterstitialAdapter.this.helper.onAdReady();
        }

        // interstitialListener is read when this callback fires, so a listener set after load
        // still receives the failure.
        @Override
        public final void onInterstitialAdShowFailed(String instanceId, final IronSourceError error) {
            // Affichage impossible
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdShowFailed", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    // The helper converts the IronSource error into the host's exception type before
                    // delivery.
                    interstitialListener.onAdShowFailed(InterstitialAdapter.this, InterstitialAdapter.this.helper.toAdException(error));
                }
            });
        }

        @Override
        public final void onInterstitialAdShowSucceeded(String instanceId) {
            // Affichée
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdShowSucceeded", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    interstitialListener.onAdShown();
                }
            });
        }

        // A click and a close both reach the listener as onAdInteraction, so the listener cannot
        // tell them apart by the method called.
        @Override
        public final void onInterstitialAdClicked(String instanceId) {
            // Cliquée
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdClicked", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    interstitialListener.onAdInteraction(InterstitialAdapter.this);
                }
            });
        }

        @Override
        public final void onInterstitialAdClosed(String instanceId) {
            // Fermée
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdClosed", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    interstitialListener.onAdInteraction(InterstitialAdapter.this);
                }
            });
        }
    };

    public InterstitialAdapter(IronSourceMediationAdapter adapter) {
        super(adapter);
    }
}
