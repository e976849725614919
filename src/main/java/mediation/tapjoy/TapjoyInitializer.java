package mediation.tapjoy;

import android.content.Context;

import com.sdk.mediation.logging.Analytics;
import com.sdk.mediation.logging.ErrorLogger;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * Shares one SDK connection across all ad formats. Placements added before the connection succeeds
 * are queued, then requested once it does.
 */
public final class TapjoyInitializer {

    /**
     * Placements waiting for the connection before requesting their content
     */
    public final Set<TJPlacement> placements = new HashSet<>();

    /**
     * True if we are currently connecting, false otherwise
     */
    public boolean connecting = false;

    /**
     * The connect listener
     */
    public final TJConnectListener connectListener = new TJConnectListener() {
        @Override
        public final void onConnectSuccess() {
            try {
                // we are now connected
                connecting = false;
                // Set before the queue is drained, so addPlacement calls made after this point
                // request directly instead of queueing.
                connected = true;

                // we request the content for all the placements
                synchronized (placements) {
                    for (TJPlacement placement : placements) {
                        placement.requestContent();
                    }
                    // Cleared under the same lock as the loop, so each queued placement is
                    // requested once.
                    placements.clear();
                }
            } catch (Throwable e) {
                // Errors are logged and reported here instead of being thrown into the SDK
                // callback.
                ErrorLogger.logError("TapjoyInitializationHelper#TJConnectListener.onConnectSuccess", e);
                Analytics.reportException("TapjoyInitializationHelper#TJConnectListener.onConnectSuccess", e);
            }
        }

        @Override
        public final void onConnectFailure() {
            // we failed to connect
            connecting = false;
            // Clearing both flags lets the next connect() call try again.
            connected = false;
        }
    };

    /**
     * True if we are currently connected, false otherwise
     */
    public boolean connected = false;

    /**
     * Connects to Tapjoy unless we are already connecting or connected.
     */
    public final void connect(Context context, String sdkKey) {
        // Calls made while a connection is pending or established are ignored.
        if (!connecting && !connected) {
            connecting = true;
            Tapjoy.connect(context, sdkKey, new Hashtable<String, Object>(), connectListener);
        }
    }
    /**
     * Requests the content of the placement, or keeps it until we are connected.
     */
    public final void addPlacement(final TJPlacement placement) {
        synchronized (placements) {
            // Checked under the lock that the connect-success drain also takes.
            if (!connected) {
                placements.add(placement);
            } else {
                // we are already connected, let's directly provide the placement
                placement.requestContent();
            }
        }
    }

    public final void removePlacement(final TJPlacement placement) {
        // A null placement is ignored.
        if (placement == null) {
            return;
        }

        synchronized (placements) {
            // Removing a placement that was never queued, or was already drained, has no effect.
            placements.remove(placement);
        }
    }

}
