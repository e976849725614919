package sdk.ads.core.error.adapter;

/**
 * No config was given to the named network's adapter.
 */
public class ConfigMissingException extends ConfigException {

    public ConfigMissingException(String name) {
        super(name + ": config missing", null);
    }
}
