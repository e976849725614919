package app.ads.notification;

import app.ads.AdListener;
import app.util.callback.Callback;

/**
 * Calls onAdHidden on the listener.
 */
public final class RewardNotifier implements Callback {

    public RewardNotifier(RewardedAdState state) {
    }

    @Override
    public final void accept(Object value) {
        ((AdListener) value).onAdHidden();
    }
}
