package com.ads.mediation.error.exception;

/**
 * An ad's config is missing or can't be read.
 */
public class ConfigException extends Exception {

    public ConfigException(String network, Throwable cause) {
        super("Invalid " + network + " config", cause);
    }
}
