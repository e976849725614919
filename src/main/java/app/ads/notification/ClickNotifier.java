/*
 * Callback that casts the value it receives to an AdListener and reports an ad click to it.
 */
package app.ads.notification;

import app.ads.AdListener;
import app.util.callback.Callback;

public final class ClickNotifier implements Callback {

    public ClickNotifier(RewardedAdState state) {
    }

    @Override
    public final void accept(Object value) {
        ((AdListener) value).onAdClicked();
    }
}
