/*
 * Absent ad config: the message reads "Invalid <network> config", with a null cause.
 */
package com.ads.mediation.error.exception;

public class ConfigMissingException extends ConfigException {

    public ConfigMissingException(String network) {
        super(network, null);
    }
}
