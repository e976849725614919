package app.ads.error;

import android.util.Log;

import app.ads.display.AdError;

/**
 * A network's failure to display its ad.
 */
public class ShowError extends LoadError {

    public ShowError(AdError error) {
        super(error.message);
    }

    public final void log() {
        Log.w("ShowError", message);
    }
}
