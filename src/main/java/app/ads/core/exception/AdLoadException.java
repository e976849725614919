package app.ads.core.exception;

/**
 * An ad that failed to load or to show, with the network's error converted into its message.
 */
public class AdLoadException extends Exception {
    public AdLoadException(String message) {
        super(message);
    }
}
