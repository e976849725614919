package app.ads.display;

/**
 * An error that a network reports for its ad.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
