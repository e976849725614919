/*
 * Holds one adapter and the host's listener; events go through ThreadUtils, which drops them while
 * listener is null.
 */
package ironsource.mediation;

import com.ironsource.mediationsdk.logger.IronSourceError;

import sdk.ads.core.error.adapter.AdapterException;
import sdk.ads.core.mediation.AdListener;
import sdk.ads.core.mediation.MediationAdapter;
import sdk.ads.core.util.ThreadUtils;
import sdk.ads.core.util.function.Callback;

/**
 * Reports the readiness and load errors of one adapter to its AdListener on the main thread, and
 * turns IronSource errors into adapter exceptions.
 */
public final class AdListenerHelper {

    /**
     * Stays null until assigned; while it is null, ThreadUtils logs and drops each event.
     */
    public AdListener listener = null;
    public MediationAdapter adapter;

    public AdListenerHelper(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAdReady() {
        ThreadUtils.runOnMainThread("IronSourceAdListenerHelper.onAdReady", this.listener, l -> l.onAdReady(this.adapter));
    }

    public void onAdNotReady() {
        ThreadUtils.runOnMainThread("IronSourceAdListenerHelper.onAdNotReady", this.listener, l -> l.onAdNotReady(this.adapter));
    }

    public AdapterException toAdException(IronSourceError error) {
        // The message is the loader's name, a space, then the IronSourceError's string form; no
        // cause is attached.
        return new AdapterException(this.adapter.getLoader().getName() + " " + error, null);
    }

    /**
     * The callback form of a load error, fit for ThreadUtils.runOnMainThread, which supplies the
     * non-null listener.
     */
    public static final class LoadErrorCallback implements Callback<AdListener> {

        private final AdListenerHelper helper;
        private final IronSourceError error;

        public LoadErrorCallback(AdListenerHelper helper, IronSourceError error) {
            this.helper = helper;
            this.error = error;
        }

        @Override
        public void run(AdListener listener) {
            // The error is converted only when this runs, so the message uses the adapter's loader
            // name at that moment.
            listener.onLoadError(this.helper.adapter, this.helper.toAdException(this.error));
        }
    }
}
