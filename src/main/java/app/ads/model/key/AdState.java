package app.ads.model.key;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored state of a placement: how many of its ads were shown. Locked state is never stored.
 */
public final class AdState {
    public int shows;
    public boolean locked = false;

    public static AdState fromJson(JSONObject json) throws JSONException {
        AdState state = new AdState();
        state.shows = json.getInt("s");
        return state;
    }

    public final JSONObject toJson() {
        return new JSONObject(Collections.singletonMap("s", shows));
    }
}
