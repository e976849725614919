/*
 * Reads the app-level Tapjoy settings from JSON, keeping the SDK key found under "k". Both ad
 * adapters pass this key to the initializer's connect when they load.
 */
package mediation.tapjoy;

import com.sdk.mediation.adapter.BaseAppConfig;
import com.sdk.mediation.core.exception.AppConfigException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TapjoyAppConfig extends BaseAppConfig {

    public String sdkKey;

    public TapjoyAppConfig(JSONObject config) throws AppConfigException {
        super(config);
        try {
            this.sdkKey = config.getString("k");
        } catch (JSONException e) {
            // A missing key is reported as an app config error tagged "Tapjoy", wrapping the JSON
            // error.
            throw new AppConfigException("Tapjoy", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "Tapjoy";
    }

}
