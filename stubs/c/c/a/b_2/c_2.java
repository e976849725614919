// Stand-in for the game screen's ad SDK facade (an ad service not rebuilt here), its rewarded ad:
// ready from the facade's init until a show.
package c.c.a.b_2;

import android.app.Activity;
import android.util.Log;

public class c_2 {
    static boolean ready;

    public static boolean a(Activity activity) {
        return ready;
    }

    public static void b(Activity activity) {
        if (!ready) return;
        ready = false;
        Log.i("RewardedAd", "shown");
    }
}
