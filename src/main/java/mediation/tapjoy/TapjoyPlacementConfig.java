/*
 * Reads one Tapjoy placement's settings from JSON, keeping the placement name found under "p". The
 * ad adapters pass this name to Tapjoy.getPlacement when they load.
 */
package mediation.tapjoy;

import com.sdk.mediation.adapter.AdapterConfig;
import com.sdk.mediation.core.exception.ConfigException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Tapjoy specific placement configuration
 */
public final class TapjoyPlacementConfig extends AdapterConfig {

    public String placementName;

    public TapjoyPlacementConfig(JSONObject config) throws ConfigException {
        super(config);
        try {
            this.placementName = config.getString("p");
        } catch (JSONException e) {
            // A missing name fails construction with a ConfigException tagged "Tapjoy".
            throw new ConfigException("Tapjoy", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "Tapjoy";
    }

}
