/*
 * Static helpers for the server config and for profile lookups. getLong and getString read
 * optional config flags with defaults. fetchProfile sends a GET to serverUrl plus
 * "/profile/<username>" on a new thread and completes a Task with the parsed profile or an error.
 * serverUrl must be set before fetchProfile runs, because the URL is built from it at call time.
 */
package app.common;

import app.model.ProfileData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the flags of the server config and looks profiles up on the server.
 */
public class RemoteConfigHelper {
    /**
     * One shared client reuses its connection pool and threads across all requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The server whose config was loaded; MainActivity sets it. */
    public static String serverUrl;

    public static Long getLong(JSONObject config, String key, Long defaultValue) {
        return config.has(key) ? Long.valueOf(config.optLong(key)) : defaultValue;
    }

    public static String getString(JSONObject config, String key, String defaultValue) {
        // A missing key or JSON null gives the default; other values come back as text, so 5 gives
        // "5".
        return config.isNull(key) ? defaultValue : config.optString(key);
    }

    /** Fetches a profile on a background thread; an unknown name fails the task with NOT_FOUND. */
    public static Task<ProfileData> fetchProfile(final String username) {
        final TaskCompletionSource<ProfileData> source = new TaskCompletionSource<>();
        // addPathSegment percent-encodes the name, so a username containing "/" stays one segment.
        // HttpUrl.get throws on the calling thread, not through the task, when serverUrl is null
        // or invalid.
        final HttpUrl url = HttpUrl.get(serverUrl + "/profile").newBuilder().addPathSegment(username).build();
        new Thread(() -> {
            // try-with-resources closes the response on every path, the 404 return included.
            try (Response response = get(url.toString())) {
                // A 404 becomes a NOT_FOUND FirebaseFunctionsException carrying the username as
                // its details.
                if (response.code() == 404) {
                    source.setException(new FirebaseFunctionsException("Profile not found",
                            FirebaseFunctionsException.Code.NOT_FOUND, username));
                    return;
                }
                // Any other status is parsed as profile JSON; a body that is not JSON fails the
                // task through the catch.
                JSONObject json = new JSONObject(response.body().string());
                ProfileData profile = new ProfileData();
                profile.setFullname(json.optString("fullname"));
                // The null fallback keeps a missing avatar null; other missing text fields become
                // "" and missing numbers 0.
                profile.setAvatarUrl(json.optString("avatarUrl", null));
                profile.setProfileInfo(json.optString("profileInfo"));
                profile.setPoints(json.optInt("points"));
                profile.setPlayCount(json.optInt("playCount"));
                source.setResult(profile);
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    /** Sends a GET request; the caller closes the response. */
    public static Response get(String url) throws IOException {
        return CLIENT.newCall(new Request.Builder().url(url).build()).execute();
    }
}
