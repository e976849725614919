package adapter.core.exceptions;

/**
 * A network's ad settings were not given at all.
 */
public final class ConfigMissingException extends ConfigException {

    public ConfigMissingException(String networkName) {
        super(networkName + ": config missing");
    }
}
