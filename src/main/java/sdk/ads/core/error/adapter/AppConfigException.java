package sdk.ads.core.error.adapter;

/**
 * The named network's app-level config is invalid.
 */
public class AppConfigException extends ConfigException {

    public AppConfigException(String name, Throwable cause) {
        super(name + ": invalid app config: " + cause.getMessage(), cause);
    }
}
