package com.ads.mediation.error.exception;

/**
 * A network's app-level config is missing a key or holds a wrong type.
 */
public class AppConfigException extends Exception {

    public AppConfigException(String network, Throwable cause) {
        super("Invalid " + network + " app config", cause);
    }
}
