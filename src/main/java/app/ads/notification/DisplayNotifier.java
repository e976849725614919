/*
 * Callback that casts the value it receives to an AdListener and reports that the ad was
 * displayed.
 */
package app.ads.notification;

import app.ads.AdListener;
import app.util.callback.Callback;

public final class DisplayNotifier implements Callback {

    public DisplayNotifier(RewardedAdState state) {
    }

    @Override
    public final void accept(Object value) {
        ((AdListener) value).onAdDisplayed();
    }
}
