/*
 * Base for ad-server requests. Each instance takes the app key from MediationSettings when it is
 * built and gets a random UUID as its request id. Subclasses perform the request, using these
 * helpers to build the JSON body and POST it. buildRequestBody passes the current consent status
 * into buildPayload, which subclasses can extend with more fields.
 */
package api.request;

import api.model.config.AdData;
import api.model.request.RequestContext;
import app.ads.model.AdInfo;
import app.advertising.AdvertisingInfoManager;
import app.util.settings.MediationSettings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the ad server: its payload is posted as JSON.
 */
public abstract class BaseRequest {
    /**
     * Read once when the request is created; a later settings change does not reach an existing
     * request.
     */
    public String appKey = MediationSettings.getInstance().appKey;
    public final String requestId = UUID.randomUUID().toString();
    /**
     * Volatile so that a cancel set on one thread is seen by the thread running the request.
     */
    public volatile boolean cancelled = false;

    public abstract void performRequest() throws Exception;

    public abstract String getName();

    public RequestScheduler.Priority getPriority() {
        return RequestScheduler.Priority.NORMAL;
    }

    public AdData getProfile() {
        return null;
    }

    public Long getUserId() {
        return null;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * The fields every request sends: app key, request id, user id and advertising info.
     */
    public JSONObject buildPayload(RequestContext ctx) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("k", appKey);
        json.put("rid", requestId);
        // getUserId is null by default, and JSONObject.put with a null value removes the key, so
        // "uid" is then left out.
        json.put("uid", getUserId());
        AdInfo info = AdvertisingInfoManager.getInstance().getInfo();
        // Without advertising info, "ai" and "lat" are simply omitted.
        if (info != null) {
            json.put("ai", info.id);
            json.put("lat", info.optOut);
        }
        return json;
    }

    public final String buildRequestBody() throws JSONException {
        return buildPayload(new RequestContext(MediationSettings.getInstance().consentStatus)).toString();
    }

    /**
     * Posts the body to the url; the caller reads the response.
     */
    public final HttpURLConnection openConnection(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The output stream is closed after writing; the response is not read here.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return conn;
    }
}
