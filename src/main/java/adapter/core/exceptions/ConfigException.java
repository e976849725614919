package adapter.core.exceptions;

/**
 * A network's ad settings could not be read; the message names the network.
 */
public class ConfigException extends Exception {

    public ConfigException(String networkName, Throwable cause) {
        super(networkName + ": invalid config", cause);
    }

    protected ConfigException(String message) {
        super(message);
    }
}
