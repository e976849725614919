package app.ads.display;

import android.app.Activity;

/**
 * A network's ad factory, handed in by the SDK's caller through MediationRegistry.register.
 */
public interface ActivityAdLoader {
    AdDisplayable load(Activity activity);
}
