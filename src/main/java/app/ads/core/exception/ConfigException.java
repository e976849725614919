package app.ads.core.exception;

/**
 * An adapter's JSON config that can't be used.
 */
public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
