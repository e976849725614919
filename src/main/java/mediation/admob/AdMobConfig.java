/*
 * A null config throws NullPointerException from config.getString, not a ConfigException.
 */
package mediation.admob;

import com.ads.mediation.core.AdapterConfig;
import com.ads.mediation.error.exception.ConfigException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-ad settings. The ad unit id (key "a") is required.
 */
public final class AdMobConfig extends AdapterConfig {

    public String adUnitId;

    public AdMobConfig(JSONObject config) throws ConfigException {
        super(config);
        try {
            // getString throws JSONException when "a" is absent; it is rethrown as a
            // ConfigException named AdMob, keeping the cause.
            this.adUnitId = config.getString("a");
        } catch (JSONException e) {
            throw new ConfigException("AdMob", e);
        }
    }

    @Override
    public String getName() {
        return "AdMob";
    }
}
