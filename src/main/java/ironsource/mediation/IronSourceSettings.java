/*
 * Parses one placement's settings: "p" becomes placementId and "ii" becomes instanceId, which the
 * format adapters pass to the SDK.
 */
package ironsource.mediation;

import sdk.ads.core.error.adapter.ConfigException;
import sdk.ads.core.mediation.AdapterConfig;

import org.json.JSONObject;

public final class IronSourceSettings extends AdapterConfig {

    // ---------- Contenu

    public String placementId = null;
    public String instanceId = null;

    // ---------- Traitement

    @Override
    public final String getName() {
        return "IronSource";
    }

    public IronSourceSettings(JSONObject config)
            throws ConfigException {
        super(config);
        // optString does not throw on a missing key, so a missing "p" does not make parsing fail.
        this.placementId = config.optString("p");

        // "0" par défaut si aucun instanceId n'est fourni
        this.instanceId = config.has("ii") ? config.optString("ii") : "0";
    }
}
