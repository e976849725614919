/*
 * Serializes all state changes on the helper instance, the SDK callbacks included, so the flags
 * and the three sets change together. State runs from idle to initializing (set by initialize,
 * which calls Vungle.init) to initialized (set by onSuccess), and onError drops it back to idle.
 * Adapters call addListener and then loadPlacement; both start initialization on first use, and
 * once it has succeeded they pass straight through to loadListeners and Vungle.loadAd.
 */
package mediation.vungle;

import android.content.Context;

import com.ads.mediation.log.Analytics;
import com.ads.mediation.log.ErrorLogger;
import com.ads.mediation.model.consent.GdprConsentStatus;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Shared by the Vungle adapters. It starts SDK init once and fans load callbacks out to registered
 * listeners. Listeners and placements added before init succeeds are parked in pendingListeners and
 * pendingPlacements, then moved in onSuccess. onError fails the parked placements.
 */
public class VungleLoadHelper {

    public Context context = null;
    public VungleConfig config = null;
    /**
     * Read by updateConsent right after Vungle.init; a null or any other status sends no consent
     * update.
     */
    public GdprConsentStatus consentStatus;

    /**
     * Being a set, a placement requested twice before init is loaded once; for example, two
     * adapters on placement X produce a single Vungle.loadAd call.
     */
    public Set<String> pendingPlacements = new HashSet<>();
    public Set<VungleAdEventListener> pendingListeners = new HashSet<>();
    public Set<VungleAdEventListener> loadListeners = new HashSet<>();

    /**
     * At most one of these is true; together they stop initialize() from calling Vungle.init while
     * a call is in flight or after success.
     */
    public boolean initializing = false;
    public boolean initialized = false;

    public VungleLoadHelper(Context context, VungleConfig config) {
        this.context = context;
        this.config = config;
    }

    public final InitCallback initCallback = new InitCallback() {

        @Override
        public void onSuccess() {

            try {

                synchronized (VungleLoadHelper.this) {

                    // initialized is set before the parked placements are replayed, so the
                    // loadPlacement calls below go straight to Vungle.loadAd instead of parking
                    // them again.
                    VungleLoadHelper.this.initialized = true;
                    VungleLoadHelper.this.initializing = false;

                    Iterator<VungleAdEventListener> iterator = VungleLoadHelper.this.
                            pendingListeners.iterator();

                    while (iterator.hasNext()) {
                        VungleLoadHelper.this.loadListeners.add(iterator.next());
                        // Removing through the iterator empties the pending sets without a
                        // ConcurrentModificationException.
                        iterator.remove();
                    }

                    Iterator<String> placementsIterator = VungleLoadHelper.this.
                            pendingPlacements.iterator();

                    while (placementsIterator.hasNext()) {
                        loadPlacement(placementsIterator.next());
                        placementsIterator.remove();
                    }
                }
            } catch (Throwable e) {
                Analytics.trackError("VungleLoadHelper#initListener.onSuccess", e);
            }
        }

        // Clearing initializing lets the next addListener or loadPlacement start Vungle.init again.
        // The parked placements fail with the init error, so their adapters learn the load failed.
        @Override
        public void onError(Throwable throwable) {
            synchronized (VungleLoadHelper.this) {
                VungleLoadHelper.this.initializing = false;
                Set<String> failed = new HashSet<>(VungleLoadHelper.this.pendingPlacements);
                VungleLoadHelper.this.pendingPlacements.clear();
                for (String id : failed) {
                    // Only pendingListeners are told, since loadListeners stays empty until the
                    // first success; each listener drops ids other than its own.
                    for (VungleAdEventListener l : new HashSet<>(VungleLoadHelper.this.pendingListeners)) {
                        l.loadCallback.onError(id, throwable);
                    }
                }
            }
        }

        @Override
        public void onAutoCacheAdAvailable(String placementId) {
            // no-op
        }
    };

    public final LoadAdCallback loadCallback = new LoadAdCallback() {

        @Override
        public void onAdLoad(String id) {

            try {

                synchronized (VungleLoadHelper.this) {

                    // Iterating over a copy lets a listener add or remove itself during the
                    // callback, which re-enters this lock, without disturbing the loop.
                    for (VungleAdEventListener l : new HashSet<>(VungleLoadHelper.this.loadListeners)) {
                        l.loadCallback.onAdLoad(id);
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.logError("VungleLoadHelper.loadAdCallback.onAdLoad", e);
                Analytics.trackError("VungleLoadHelper.loadAdCallback.onAdLoad", e);
            }
        }

        @Override
        public void onError(String id, Throwable throwable) {

            try {

                synchronized (VungleLoadHelper.this) {

                    for (VungleAdEventListener l : new HashSet<>(VungleLoadHelper.this.loadListeners)) {
                        l.loadCallback.onError(id, throwable);
                    }
                }

            } catch (Throwable e) {
                ErrorLogger.logError("VungleLoadHelper.loadAdCallback.onError", e);
                Analytics.trackError("VungleLoadHelper.loadAdCallback.onError", e);
            }
        }
    };

    public synchronized void addListener(VungleAdEventListener listener) {

        if (this.initialized) {
            this.loadListeners.add(listener);
        } else {
            // initialize() does nothing while a start is already in flight, so every early
            // listener joins the same pending batch.
            this.initialize();
            this.pendingListeners.add(listener);
        }
    }

    public synchronized void removeListener(VungleAdEventListener listener) {

        this.pendingListeners.remove(listener);
        // Before init a listener can only be in pendingListeners, so loadListeners is touched only
        // afterwards.
        if (this.initialized) this.loadListeners.remove(listener);
    }

    public synchronized void initialize() {

        if (!this.initialized && !this.initializing) {

            this.initializing = true;
            Vungle.init(this.config.appId, this.context, this.initCallback);
            // Consent is pushed right after the init call is issued, not after it succeeds.
            updateConsent();
        }
    }

    public void updateConsent() {
        // Set GDPR consent state.
        if (consentStatus == GdprConsentStatus.ACCEPTED)
            Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "");
        else if (consentStatus == GdprConsentStatus.DECLINED) {
            Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "");
        }
    }

    public synchronized void loadPlacement(String placementId) {

        if (this.initialized) {
            Vungle.loadAd(placementId, this.loadCallback);
        } else {
            this.initialize();
            this.pendingPlacements.add(placementId);
        }
    }
}
