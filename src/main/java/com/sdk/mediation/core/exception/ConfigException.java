package com.sdk.mediation.core.exception;

/**
 * A network's config can't be read.
 */
public class ConfigException extends Exception {

    /**
     * The message reads "Invalid <network> config"; the cause is kept.
     */
    public ConfigException(String networkName, Throwable cause) {
        super("Invalid " + networkName + " config", cause);
    }

    /**
     * Package-private, which lets same-package subclasses set the full message.
     */
    ConfigException(String message) {
        super(message);
    }
}
