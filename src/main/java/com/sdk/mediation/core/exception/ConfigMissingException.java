package com.sdk.mediation.core.exception;

public class ConfigMissingException extends ConfigException {

    public ConfigMissingException(String networkName) {
        // The message reads "Missing <network> config", with no cause.
        super("Missing " + networkName + " config");
    }
}
