package sdk.ads.core.mediation;

import org.json.JSONObject;

/**
 * Settings of one placement of a network, parsed by the subclass from its JSON.
 */
public abstract class AdapterConfig {

    public AdapterConfig(JSONObject config) {
    }

    public abstract String getName();
}
