package sdk.ads.core.error.adapter;

/**
 * A network's JSON config cannot be used.
 */
public class ConfigException extends AdapterException {

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
