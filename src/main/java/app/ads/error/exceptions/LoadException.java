/*
 * Checked exception with neither message nor cause; callers learn only its type.
 */
package app.ads.error.exceptions;

public class LoadException extends Exception {
}
