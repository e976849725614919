// Stand-in for the game screen's ad SDK facade (an ad service not rebuilt here), its rewarded ad:
// ready from the facade's init until a show, which reports the reward to its listener.
package c.c.a.b_2;

import android.app.Activity;
import android.util.Log;

import c.c.a.e_2;

public class c_2 {
    static boolean ready;
    private static e_2 listener;

    public static void a(e_2 rewardListener) {
        listener = rewardListener;
    }

    public static boolean a(Activity activity) {
        return ready;
    }

    public static void b(Activity activity) {
        if (!ready) return;
        ready = false;
        Log.i("RewardedAd", "shown");
        if (listener != null) listener.a();
    }
}
