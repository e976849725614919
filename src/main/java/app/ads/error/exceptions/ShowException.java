/*
 * Checked exception without message or cause; only its type is informative.
 */
package app.ads.error.exceptions;

public class ShowException extends Exception {
}
