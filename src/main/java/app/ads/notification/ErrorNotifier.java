/*
 * Callback that passes the message of the LoadError given at construction to the listener's
 * onAdLoadFailed, so that error must be non-null.
 */
package app.ads.notification;

import app.ads.AdListener;
import app.ads.error.LoadError;
import app.util.callback.Callback;

public final class ErrorNotifier implements Callback {

    public final LoadError e;

    public ErrorNotifier(RewardedAdState state, LoadError e) {
        this.e = e;
    }

    @Override
    public final void accept(Object value) {
        ((AdListener) value).onAdLoadFailed(e.message);
    }
}
