/*
 * Reads AppLovin settings from a JSON config on top of the base AdapterConfig. The only setting it
 * adds is an optional zone id.
 */
package adapter.applovin;

import adapter.core.exceptions.ConfigException;
import adapter.mediation.AdapterConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLovinSettings extends AdapterConfig {

    public String zoneId = null;

    public AppLovinSettings(JSONObject config) throws ConfigException {
        super(config);
        try {
            // The zone id is optional; without it the default zone is used.
            if (config.has("z")) {
                this.zoneId = config.getString("z");
            }
        } catch (JSONException e) {
            // A JSONException while reading the key is rethrown as a ConfigException naming the
            // network, so callers handle a single exception type.
            throw new ConfigException(this.getNetworkName(), e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "AppLovin";
    }

}
