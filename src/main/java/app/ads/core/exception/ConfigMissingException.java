package app.ads.core.exception;

/**
 * No JSON config was given to the named adapter.
 */
public class ConfigMissingException extends ConfigException {
    public ConfigMissingException(String adapterName) {
        super("Config missing for " + adapterName, null);
    }
}
