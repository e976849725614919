/*
 * Fans out one set of demand-only rewarded video callbacks to many receivers. The SDK sees a
 * single listener, and receivers join or leave by editing the public listeners list.
 */
package ironsource.mediation;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each SDK rewarded video callback to every registered listener in insertion order.
 * Each listener filters by instanceId itself.
 */
public final class ListenerBroadcaster implements ISDemandOnlyRewardedVideoListener {

    // ---------- Contenu

    public List<ISDemandOnlyRewardedVideoListener> listeners = new ArrayList<>();

    // ---------- Traitement

    @Override
    public final void onRewardedVideoAdOpened(String instanceId) {
        // An empty list drops the event, and a listener added twice is called twice. Adding or
        // removing a listener from inside a callback makes this ArrayList iteration throw
        // ConcurrentModificationException.
        for (ISDemandOnlyRewardedVideoListener listener : this.listeners) {
            listener.onRewardedVideoAdOpened(instanceId);
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(String instanceId) {
        for (ISDemandOnlyRewardedVideoListener listener : this.listeners) {
            listener.onRewardedVideoAdClosed(instanceId);
        }
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(String instanceId, boolean available) {
        for (ISDemandOnlyRewardedVideoListener listener : this.listeners) {
            listener.onRewardedVideoAvailabilityChanged(instanceId, available);
        }
    }

    @Override
    public final void onRewardedVideoAdRewarded(String instanceId, Placement placement) {
        // The Placement is passed on unchanged; this class reads nothing from it.
        for (ISDemandOnlyRewardedVideoListener listener : this.listeners) {
            listener.onRewardedVideoAdRewarded(instanceId, placement);
        }
    }

    @Override
    public final void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        // Every listener receives the same IronSourceError object.
        for (ISDemandOnlyRewardedVideoListener listener : this.listeners) {
            listener.onRewardedVideoAdShowFailed(instanceId, error);
        }
    }

    @Override
    public final void onRewardedVideoAdClicked(String instanceId, Placement placement) {
        for (ISDemandOnlyRewardedVideoListener listener : this.listeners) {
            listener.onRewardedVideoAdClicked(instanceId, placement);
        }
    }
}
