package api.model.state;

import org.json.JSONObject;

/**
 * The ad server's answer to a NextRequest, tagged with the id of that request.
 */
public final class AdState {
    public final JSONObject json;
    public String requestId = null;

    public AdState(JSONObject json) {
        this.json = json;
    }

    public static AdState fromJson(JSONObject json) {
        return new AdState(json);
    }
}
