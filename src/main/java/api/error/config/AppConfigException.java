package api.error.config;

/**
 * The ad server's profile names something this SDK does not know.
 */
public class AppConfigException extends Exception {
    public AppConfigException(String message) {
        super(message);
    }
}
