package app.ads.model.data;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored ad data record: the load timeout. Locked data is kept in memory and never stored.
 */
public final class AdData {
    public long timeoutMillis;
    public boolean locked = false;

    public static AdData fromJson(JSONObject json) throws JSONException {
        AdData adData = new AdData();
        adData.timeoutMillis = json.getLong("t");
        return adData;
    }

    public final JSONObject toJson() {
        return new JSONObject(Collections.singletonMap("t", timeoutMillis));
    }
}
