package ironsource.mediation;

import c.h.c.l;
import c.h.c.v.b_2;
import c.h.c.x.g_2;

import com.adincube.sdk.ironsource.IronSourceMediationAdapter;

import sdk.ads.core.error.adapter.AdapterException;
import sdk.ads.core.mediation.interstitial.InterstitialAd;
import sdk.ads.core.mediation.interstitial.InterstitialListener;
import sdk.ads.core.util.ThreadUtils;
import sdk.ads.core.util.function.Callback;

/**
 * Interstitial format. Load, readiness, show and destroy all go through static calls on l, keyed
 * by settings.instanceId.
 */
public final class InterstitialAdapter extends BaseAdapter implements InterstitialAd {

    public InterstitialListener interstitialListener = null;

    @Override
    public final void setListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    @Override
    public final void load() throws AdapterException {
        // ironSourceListener is handed to l before initialization and the preload start, so load
        // callbacks for this preload have a receiver.
        l.a(this.ironSourceListener);

        // Initialisation
        this.adapter.initializer.initialize(this.activity);

        // Préchargement
        l.c(this.settings.instanceId);
    }

    @Override
    public final boolean isReady() {
        // Vérification de disponibilité
        return l.a(this.settings.instanceId);
    }

    @Override
    public final void show() {
        // Affichage
        l.a(this.settings.instanceId, this.settings.placementId);
    }

    @Override
    public final void destroy() {
        // Clearing activity means a later load passes null to initialize, so setActivity must be
        // called again first.
        l.a();
        this.activity = null;
    }

    /**
     * Every event meant for the host listener is posted through ThreadUtils.runOnMainThread, whose
     * first argument is a tag naming the event. Events are not filtered by instanceId here.
     */
    public g_2 ironSourceListener = new g_2() {

        @Override
        public final void c(String instanceId) {
            // Do nothing
        }

        @Override
        public final void c(String instanceId, final b_2 error) {
            // Chargement impossible
            AdListenerHelper helper = InterstitialAdapter.this.helper;
            // Load errors go to the helper's AdListener, not to interstitialListener, which only
            // gets show-phase events.
            ThreadUtils.runOnMainThread("IronSourceAdListenerHelper.onLoadError", helper.listener, new AdListenerHelper.LoadErrorCallback(helper, error));
        }

        @Override
        public final void d(String instanceId) {
            // Chargée
            InterstitialAdapter.this.helper.onAdReady();
        }

        @Override
        public final void b(String instanceId, final b_2 error) {
            // Affichage impossible
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdShowFailed", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    // The helper converts the b_2 error into the host's exception type before
                    // delivery.
                    interstitialListener.onAdShowFailed(InterstitialAdapter.this, InterstitialAdapter.this.helper.toAdException(error));
                }
            });
        }

        @Override
        public final void f(String instanceId) {
            // Affichée
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdShowSucceeded", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    interstitialListener.onAdShown();
                }
            });
        }

        @Override
        public final void g(String instanceId) {
            // Cliquée
            ThreadUtils.runOnMainThread("IronSourceInterstitialMediationAdapter.onInterstitialAdClicked", InterstitialAdapter.this.interstitialListener, new Callback<InterstitialListener>() {
                @Override
                public void run(InterstitialListener interstitialListener) {
                    interstitialListener.onAdInteraction(InterstitialAdapter.this);
                }
            });
        }

        @Override
        public final void e(String instanceId) {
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
