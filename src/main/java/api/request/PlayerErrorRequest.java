/*
 * Reports a media player error to the player-error endpoint. buildPayload adds player name, state
 * value, position, media URI and message. performRequest maps 4xx to HttpStatusException and 5xx
 * to ServerException without reading the body.
 */
package api.request;

import android.net.Uri;

import api.error.http.HttpStatusException;
import api.error.http.ServerException;
import api.model.request.RequestContext;
import api.player.PlayerReport.PlayerInfo;
import api.util.Endpoints;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerErrorRequest extends BaseRequest
{
    /**
     * Must be set before buildPayload, which reads every field but one from it.
     */
    public PlayerInfo playerInfo = null;
    /**
     * Overrides the player's own URI in "mu" when non-null.
     */
    public Uri mediaUri = null;

    @Override
    public final JSONObject buildPayload(RequestContext ctx) throws JSONException {
        JSONObject json = super.buildPayload(ctx);
        json.put("pn", playerInfo.name);
        json.put("ps", playerInfo.state.value);
        json.put("cp", playerInfo.position);
        if (mediaUri != null) {
            json.put("mu", mediaUri);
        } else {
            json.put("mu", playerInfo.mediaUri);
        }
        json.put("m", playerInfo.message);
        return json;
    }

    @Override
    public final void performRequest() throws HttpStatusException, ServerException, IOException, JSONException {
        HttpURLConnection conn = null;
        try {
            conn = this.openConnection(Endpoints.playerErrorReportUrl(), this.buildRequestBody());
            int responseCode = conn.getResponseCode();
            // Codes below 400 finish without error, and the connection is disconnected in finally
            // either way.
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && responseCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw new HttpStatusException(responseCode);
            } else if (responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw new ServerException("Server Error : " + responseCode);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public final String getName() {
        return "PlayerErrorReport";
    }
}
