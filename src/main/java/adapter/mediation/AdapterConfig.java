package adapter.mediation;

import org.json.JSONObject;

/**
 * Settings of one ad placement, read from the network's JSON config by the subclass.
 */
public abstract class AdapterConfig {

    protected AdapterConfig(JSONObject config) {
    }

    public abstract String getNetworkName();
}
