/*
 * Checked exception wrapping a cause; its message is the cause's toString.
 */
package api.error.http;

public class ParseException extends Exception {
    public ParseException(Exception cause) {
        super(cause);
    }
}
