/*
 * Reads AppNext settings from a JSON config on top of the base AdapterConfig. It adds a required
 * placement id under the key "p".
 */
package adapter.appnext;

import adapter.core.exceptions.ConfigException;
import adapter.mediation.AdapterConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppNextSettings extends AdapterConfig {

    public String placementId;

    public AppNextSettings(JSONObject config) throws ConfigException {
        super(config);
        try {
            // Unlike the optional AppLovin zone, a missing "p" key makes getString throw, so the
            // settings cannot be built without a placement.
            this.placementId = config.getString("p");
        } catch (JSONException e) {
            // Wrapping the JSON error with the network name keeps the ConfigException contract
            // that parseSettings declares.
            throw new ConfigException(this.getNetworkName(), e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "AppNext";
    }

}
