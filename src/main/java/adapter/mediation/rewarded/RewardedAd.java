/*
 * A rewarded adapter: the shared adapter calls plus an activity, a RewardedAdCallback and show().
 */
package adapter.mediation.rewarded;

import android.app.Activity;

import adapter.mediation.MediationAdapter;

public interface RewardedAd extends MediationAdapter {

    void show();

    void setActivity(Activity activity);

    void setListener(RewardedAdCallback listener);
}
