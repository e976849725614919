/*
 * Thrown by an ad's connect; carries a message and no cause.
 */
package com.sdk.mediation.core.exception;

public class AdLoadException extends Exception {

    public AdLoadException(String message) {
        super(message);
    }
}
