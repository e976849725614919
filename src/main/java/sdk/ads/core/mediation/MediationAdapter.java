package sdk.ads.core.mediation;

import android.app.Activity;

import sdk.ads.core.error.adapter.AdLoadException;
import sdk.ads.core.error.adapter.ConfigException;
import sdk.ads.core.model.request.AdRequestInfo;

import org.json.JSONObject;

/**
 * One ad format of a network, as the host drives it: activity, config and listener, then
 * initialize() and the load.
 */
public interface MediationAdapter extends AdDisplayable {

    void setActivity(Activity activity);

    AdapterConfig getConfig();

    void initialize() throws AdLoadException;

    void setExtras(AdapterExtras adapterExtras);

    void setConfig(JSONObject config) throws ConfigException;

    void setAdListener(AdListener adListener);

    boolean supports(AdRequestInfo adRequestInfo);
}
