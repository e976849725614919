/*
 * Checked exception keeping the HTTP status code, also in its message, e.g. "HTTP status 503".
 */
package api.error.http;

public class HttpStatusException extends Exception {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
