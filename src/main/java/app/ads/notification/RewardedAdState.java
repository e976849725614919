/*
 * Shared singleton that holds the user's AdListener and the hidden and displayed flags. It
 * forwards mediation load results to that listener through ThreadUtils.notifyListener.
 * RewardedMediationManager casts its state to this class to reset and set the flags and to send
 * show, click, hide and error callbacks.
 */
package app.ads.notification;

import app.ads.AdListener;
import app.ads.error.LoadError;
import app.ads.notification.MediationListener;
import app.util.ThreadUtils;
import app.util.callback.Callback;

public class RewardedAdState implements MediationListener {

    public AdListener listener = null;
    /**
     * Both flags are cleared at each request. If a hide arrives before the display, the hide
     * notification waits until onAdDisplayed.
     */
    public boolean hidden = false;
    public boolean displayed = false;

  // Singleton
    public static RewardedAdState instance;

    /**
     * Created lazily, with a second check under the class lock so that two concurrent first calls
     * build one instance.
     */
    public static RewardedAdState getInstance() {
        if (instance == null) {
            synchronized (RewardedAdState.class) {
                if (instance == null) {
                    instance = new RewardedAdState();
                }
            }
        }
        return instance;
    }

  // MediationListener
    //

    @Override
    public final void onLoaded(boolean timeouted) {
        ThreadUtils.notifyListener(listener, new Callback() {
            @Override
            public final void accept(Object value) {
                AdListener adListener = (AdListener) value;
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    public final void onError(boolean timeouted, LoadError e) {

        // Errors reported here reach the listener's onError, while onLoadFailed goes to
        // onAdLoadFailed.
        notifyError(e);
    }

    @Override
    public final void onLoadFailed(boolean timeouted, LoadError e) {

        // Notify user-defined listener
        ThreadUtils.notifyListener(listener, new ErrorNotifier(this, e));
    }

    /**
     * Also used by RewardedMediationManager for display errors. e must be non-null because the
     * callback reads e.message.
     */
    public final void notifyError(final LoadError e) {

        // Notify user-defined listener
        ThreadUtils.notifyListener(listener, new Callback() {
            @Override
            public final void accept(Object value) {
                AdListener adListener = (AdListener) value;
                adListener.onError(e.message);
            }
        });
    }
}
