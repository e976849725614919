package sdk.ads.core.mediation;

import org.json.JSONObject;

/**
 * App-level config of a network, parsed by the subclass from its JSON.
 */
public abstract class BaseAppConfig {

    public BaseAppConfig(JSONObject appConfig) {
    }

    public abstract String getName();
}
