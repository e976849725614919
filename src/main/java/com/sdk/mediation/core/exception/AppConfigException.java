package com.sdk.mediation.core.exception;

/**
 * A network's app-level config can't be read.
 */
public class AppConfigException extends ConfigException {

    public AppConfigException(String networkName, Throwable cause) {
        super(networkName + " app", cause);
    }
}
