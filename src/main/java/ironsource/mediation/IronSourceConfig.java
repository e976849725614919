/*
 * Parses the app-level IronSource configuration, whose required "k" entry becomes appKey.
 */
package ironsource.mediation;

import sdk.ads.core.error.adapter.AppConfigException;
import sdk.ads.core.mediation.BaseAppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class IronSourceConfig extends BaseAppConfig {

    // ---------- Contenu

    public String appKey = null;

    // ---------- Traitement

    @Override
    public final String getName() {
        return "IronSource";
    }

    public IronSourceConfig(JSONObject appConfig)
            throws AppConfigException {
        super(appConfig);

        // getString throws when "k" is missing, and that failure is rethrown as an
        // AppConfigException named "IronSource".
        try {
            this.appKey = appConfig.getString("k");
        } catch (JSONException e) {
            throw new AppConfigException(this.getName(), e);
        }
    }
}
