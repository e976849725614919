/*
 * Checked exception carrying no message or cause; only its type tells the caller anything.
 */
package api.error.http;

public class EmptyResponseException extends Exception {
}
