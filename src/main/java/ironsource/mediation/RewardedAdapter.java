/*
 * Connects one rewarded placement to the IronSource demand-only rewarded video API. Instead of
 * registering with the SDK itself, it adds ironSourceListener to the broadcaster held by the
 * IronSourceMediationAdapter, which several rewarded adapters can share. Availability reports for
 * this adapter's instanceId are cached in available and turned into ready or not-ready signals on
 * the helper. Display events go to rewardedListener through ThreadUtils.runOnMainThread. setConfig
 * must have run before load, isReady or show, since all three read settings.
 */
package ironsource.mediation;

import com.adincube.sdk.ironsource.IronSourceMediationAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import sdk.ads.core.error.adapter.AdapterException;
import sdk.ads.core.mediation.rewarded.RewardedAd;
import sdk.ads.core.mediation.rewarded.RewardedAdCallback;
import sdk.ads.core.util.ThreadUtils;
import sdk.ads.core.util.function.Callback;

public final class RewardedAdapter
        extends BaseAdapter
        implements RewardedAd {

    /**
     * Receives display events; load readiness goes to the AdListener held by helper instead.
     */
    public RewardedAdCallback rewardedListener = null;
    /**
     * Null means no availability report for this instanceId has arrived since creation or the last
     * show; otherwise it holds the SDK's last report.
     */
    public Boolean available = null;

    @Override
    public final void setListener(RewardedAdCallback listener) {
        this.rewardedListener = listener;
    }

    @Override
    public final void load() throws AdapterException {
        // Initialisation
        this.adapter.initializer.initialize(this.activity);

        // Écoute des événements IronSource (une seule fois, pour qu'un rechargement ne répète pas
        // chaque événement)
        if (!this.adapter.broadcaster.listeners.contains(this.ironSourceListener)) {
            this.adapter.broadcaster.listeners.add(this.ironSourceListener);
        }

        // Disponibilité déjà signalée par IronSource
        if (this.available != null) {
            // Once a report has been received, load answers at once from a fresh SDK query rather
            // than from the cached Boolean. With none yet (available null), load reports nothing
            // and waits for onRewardedVideoAvailabilityChanged.
            boolean ready = IronSource.isISDemandOnlyRewardedVideoAvailable(this.settings.instanceId);

            if (ready) {
                this.helper.onAdReady();
            } else {
                this.helper.onAdNotReady();
            }
        }
    }

    /**
     * Queries the SDK directly and ignores the cached available value.
     */
    @Override
    public final boolean isReady() {
        // Vérification de disponibilité
        return IronSource.isISDemandOnlyRewardedVideoAvailable(this.settings.instanceId);
    }

    /**
     * Resetting available makes the next load wait for a new availability report. For example, in
     * the sequence load, report true, show, load, the second load reports nothing until the SDK
     * reports again.
     */
    @Override
    public final void show() {
        // Clean
        this.available = null;

        // Affichage
        IronSource.showISDemandOnlyRewardedVideo(this.settings.instanceId, this.settings.placementId);
    }

    @Override
    public final void destroy() {
        // List.remove drops one occurrence, which is enough because load adds the listener at most
        // once.
        this.adapter.broadcaster.listeners.remove(this.ironSourceListener);
        this.activity = null;
    }

    /**
     * Created once per adapter, so its identity stays fixed and the contains check in load and the
     * remove in destroy find the same object.
     */
    public ISDemandOnlyRewardedVideoListener ironSourceListener = new ISDemandOnlyRewardedVideoListener() {

        // The display callbacks do not compare instanceId, so each rewarded adapter on the
        // broadcaster forwards them to its own rewardedListener.
        @Override
        public void onRewardedVideoAdOpened(String instanceId) {
            // Ouverte
            ThreadUtils.runOnMainThread("IronSourceRewardedMediationAdapter.onRewardedVideoAdOpened", RewardedAdapter.this.rewardedListener, new Callback<RewardedAdCallback>() {
                @Override
                public void run(RewardedAdCallback rewardedAdCallback) {
                    rewardedAdCallback.onAdOpened();
                }
            });
        }

        // A close and a click both map to onAdInteraction.
        @Override
        public void onRewardedVideoAdClosed(String instanceId) {
            // Fermée
            ThreadUtils.runOnMainThread("IronSourceRewardedMediationAdapter.onRewardedVideoAdClosed", RewardedAdapter.this.rewardedListener, new Callback<RewardedAdCallback>() {
                @Override
                public void run(RewardedAdCallback rewardedAdCallback) {
                    rewardedAdCallback.onAdInteraction(RewardedAdapter.this);
                }
            });
        }

        @Override
        public void onRewardedVideoAdClicked(String instanceId, Placement placement) {
            // Cliquée
            ThreadUtils.runOnMainThread("IronSourceRewardedMediationAdapter.onRewardedVideoAdClicked", RewardedAdapter.this.rewardedListener, new Callback<RewardedAdCallback>() {
                @Override
                public void run(RewardedAdCallback rewardedAdCallback) {
                    rewardedAdCallback.onAdInteraction(RewardedAdapter.this);
                }
            });
        }

        // The Placement is not passed on; the host only learns that a reward was earned.
        @Override
        public final void onRewardedVideoAdRewarded(String instanceId, Placement placement) {
            // Récompensée
            ThreadUtils.runOnMainThread("IronSourceRewardedMediationAdapter.onRewardedVideoAdRewarded", RewardedAdapter.this.rewardedListener, new Callback<RewardedAdCallback>() {
                @Override
                public void run(RewardedAdCallback rewardedAdCallback) {
                    rewardedAdCallback.onRewarded();
                }
            });
        }

        @Override
        public void onRewardedVideoAdShowFailed(String instanceId, final IronSourceError error) {
            // Affichage impossible
            ThreadUtils.runOnMainThread("IronSourceRewardedMediationAdapter.onRewardedVideoAdShowFailed", RewardedAdapter.this.rewardedListener, new Callback<RewardedAdCallback>() {
                @Override
                public void run(RewardedAdCallback rewardedAdCallback) {
                    rewardedAdCallback.onAdShowFailed(RewardedAdapter.this, RewardedAdapter.this.helper.toAdException(error));
                }
            });
        }

        @Override
        public final void onRewardedVideoAvailabilityChanged(String instanceId, boolean available) {
            // Availability changed
            if (instanceId != null && instanceId.equalsIgnoreCase(RewardedAdapter.this.settings.instanceId)) {
                // Storing the report before notifying lets a later load answer at once.
                RewardedAdapter.this.available = available;

                if (RewardedAdapter.this.available) {
                    RewardedAdapter.this.helper.onAdReady();
                } else {
                    RewardedAdapter.this.helper.onAdNotReady();
                }
            }
        }
    };

    public RewardedAdapter(IronSourceMediationAdapter adapter) {
        super(adapter);
    }
}
