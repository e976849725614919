// Stand-in for the game screen's ad SDK facade (an ad service not rebuilt here), its interstitial:
// init loads an interstitial and a rewarded ad at once; show reports shown then hidden, and the
// interstitial is loaded again after it is hidden, unless a test's call has set fill to false (no
// network: nothing is loaded again).
package c.c.a.b_2;

import android.app.Activity;

import c.c.a.d_2;

public class b_3 {
    private static d_2 listener;
    private static boolean ready;
    public static boolean fill = true;

    public static void a(d_2 adListener) {
        listener = adListener;
    }

    public static void a(Activity activity) {
        ready = true;
        c_2.ready = true;
        if (listener != null) listener.b();
    }

    public static boolean b(Activity activity) {
        return ready;
    }

    public static void c(Activity activity) {
        if (!ready) return;
        ready = false;
        if (listener != null) {
            listener.c();
            listener.a();
        }
        ready = fill;
        if (fill && listener != null) listener.b();
    }
}
