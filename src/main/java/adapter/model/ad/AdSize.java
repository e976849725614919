/*
 * Banner sizes in dp that convert to pixel dimensions for the current screen.
 */
package adapter.model.ad;

import android.content.Context;
import android.util.DisplayMetrics;

import adapter.model.AdSpec;

/**
 * Banner sizes in dp; BANNER_AUTO spans the screen's width.
 */
public enum AdSize {
    BANNER_AUTO(-1, 50),
    BANNER_320x50(320, 50),
    BANNER_300x250(300, 250);

    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public AdSpec getAdSpec(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A negative width means the full screen width; otherwise dp times density, rounded: 320
        // dp at density 2.75 gives 880 px.
        int widthPixels = width < 0 ? metrics.widthPixels : Math.round(width * metrics.density);
        return new AdSpec(widthPixels, Math.round(height * metrics.density));
    }
}
