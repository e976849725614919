package app.ads.error;

/**
 * An ad failure handed to the user's listener as its message.
 */
public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
