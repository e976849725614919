/*
 * Checked exception carrying only the message given by its thrower.
 */
package api.error.http;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
