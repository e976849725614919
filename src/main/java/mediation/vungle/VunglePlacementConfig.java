/*
 * Reads a placement's Vungle id from key p and wraps the JSONException thrown when the key is
 * missing into a ConfigException tagged Vungle.
 */
package mediation.vungle;

import com.ads.mediation.core.AdapterConfig;
import com.ads.mediation.error.exception.ConfigException;

import org.json.JSONException;
import org.json.JSONObject;

public final class VunglePlacementConfig extends AdapterConfig {


    /**
     * The adapters' setConfig copies this into the event listener's placementId.
     */
    public String placementId;

    public VunglePlacementConfig(JSONObject config) throws ConfigException {
        super(config);

        try {

            this.placementId = config.getString("p");

        } catch (JSONException e) {
            throw new ConfigException("Vungle", e);
        }
    }

    @Override
    public String getName() {
        return "Vungle";
    }
}
