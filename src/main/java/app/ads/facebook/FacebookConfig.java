/*
 * Reads the Facebook placement id from key "p" of the JSON config. A missing key fails as a
 * ConfigException wrapping the JSONException, so no config is built without an id.
 */
package app.ads.facebook;

import app.ads.core.exception.ConfigException;
import app.ads.mediation.AdapterConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Facebook placement config: key "p" holds the required placement id.
 */
public final class FacebookConfig extends AdapterConfig {
    public String placementId;

    public FacebookConfig(JSONObject config) throws ConfigException {
        try {
            this.placementId = config.getString("p");
        } catch (JSONException e) {
            throw new ConfigException("Invalid config for Facebook", e);
        }
    }
}
