package com.ads.mediation.error.exception;

/**
 * A load can't be started.
 */
public class AdLoadException extends Exception {

    public AdLoadException(String message) {
        super(message);
    }
}
