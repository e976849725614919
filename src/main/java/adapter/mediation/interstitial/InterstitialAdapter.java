/*
 * An interstitial adapter: the shared adapter calls plus an activity, a show listener and show().
 */
package adapter.mediation.interstitial;

import android.app.Activity;

import adapter.mediation.MediationAdapter;

public interface InterstitialAdapter extends MediationAdapter {

    void show();

    void setActivity(Activity activity);

    void setListener(InterstitialListener interstitialListener);
}
