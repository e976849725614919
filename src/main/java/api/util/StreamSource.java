package api.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class StreamSource {

    /**
     * The response body: the error stream for a status of 400 or above, which may be null.
     */
    public static InputStream open(HttpURLConnection conn) throws IOException {
        return conn.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
    }
}
