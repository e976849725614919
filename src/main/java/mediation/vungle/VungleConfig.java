/*
 * Parses the app-level Vungle settings from a compact JSON object, turning any parsing failure
 * into an AppConfigException tagged Vungle.
 */
package mediation.vungle;

import com.ads.mediation.core.BaseAppConfig;
import com.ads.mediation.error.exception.AppConfigException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VungleConfig extends BaseAppConfig {

    public String appId;
    public boolean muted;
    public boolean backButtonEnabled;
    public boolean autoRotate;
    public List<String> placements;

    public VungleConfig(JSONObject config) throws AppConfigException {
        super(config);

        try {

            // Keys are p for the placements array, k for the app id, m for muted, b for back
            // button enabled and o for orientation; all are required, since the get calls throw
            // when a key is absent.
            JSONArray placementsArray = config.getJSONArray("p");
            this.placements = new ArrayList<>(placementsArray.length());
            for (int i = 0; i < placementsArray.length(); i++)
                this.placements.add(placementsArray.getString(i));

            this.appId = config.getString("k");
            this.muted = config.getBoolean("m");
            this.backButtonEnabled = config.getBoolean("b");
            // Only the exact string AUTOROTATE enables rotation; any other value leaves it false.
            this.autoRotate = "AUTOROTATE".equals(config.getString("o"));

        } catch (Exception e) {
            throw new AppConfigException("Vungle", e);
        }
    }

    @Override
    public String getName() {
        return "Vungle";
    }
}
