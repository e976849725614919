/*
 * The contract a network's rewarded adapter meets. It covers reading its config from JSON and
 * taking an activity, options and two listeners: one for the load result, one for events after
 * loading. It also covers loading or requesting the ad, checking readiness, showing the ad and
 * destroying it.
 */
package app.ads.mediation.rewarded;

import android.app.Activity;

import app.ads.core.exception.AdLoadException;
import app.ads.core.exception.ConfigException;
import app.ads.mediation.ActivityAdLoader;
import app.ads.mediation.AdDisplayable;
import app.ads.mediation.AdListener;
import app.ads.mediation.AdapterConfig;
import app.ads.mediation.AdapterExtras;
import app.ads.request.info.AdRequestInfo;

import org.json.JSONObject;

/**
 * A network adapter for the rewarded ad format.
 */
public interface RewardedAd extends AdDisplayable {
    void destroy();

    ActivityAdLoader getAdapter();

    void setActivity(Activity activity);

    void loadAd();

    void requestAd() throws AdLoadException;

    boolean canHandle(AdRequestInfo adRequestInfo);

    AdapterConfig getConfig();

    void loadConfig(JSONObject jsonObject) throws ConfigException;

    void setCallback(AdListener listener);

    void setListener(RewardedAdCallback listener);

    void setOptions(AdapterExtras extras);
}
