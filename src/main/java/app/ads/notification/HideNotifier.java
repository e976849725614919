/*
 * Callback that casts the value it receives to an AdListener and reports that the ad was hidden.
 */
package app.ads.notification;

import app.ads.AdListener;
import app.util.callback.Callback;

public final class HideNotifier implements Callback {

    public HideNotifier(RewardedAdState state) {
    }

    @Override
    public final void accept(Object value) {
        ((AdListener) value).onAdHidden();
    }
}
