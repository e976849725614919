/*
 * Carries the failing ad, its error type and a message.
 */
package com.ads.mediation.core;

/**
 * A load or display failure of an ad.
 */
public final class AdError {

    public enum AdErrorType {
        NO_MORE_INVENTORY, NETWORK, UNKNOWN
    }

    public final AdDisplayable ad;
    public final AdErrorType type;
    public final String message;

    public AdError(AdDisplayable ad, AdErrorType type, String message) {
        this.ad = ad;
        this.type = type;
        this.message = message;
    }

    public AdError(AdDisplayable ad, AdErrorType type, Throwable cause) {
        // String.valueOf turns a null cause into the text "null" instead of throwing.
        this(ad, type, String.valueOf(cause));
    }
}
