/*
 * Pairs the failing ad with an error type and an optional message.
 */
package com.sdk.mediation.adapter;

/**
 * A load or display error of an ad.
 */
public final class AdError {

    /**
     * The kinds the host can tell apart; UNKNOWN covers any failure not otherwise named.
     */
    public enum AdErrorType {
        NO_MORE_INVENTORY,
        UNKNOWN
    }

    public final AdDisplayable ad;
    public final AdErrorType type;
    public final String message;

    public AdError(AdDisplayable ad, AdErrorType type) {
        // Leaves the message null.
        this(ad, type, null);
    }

    public AdError(AdDisplayable ad, AdErrorType type, String message) {
        this.ad = ad;
        this.type = type;
        this.message = message;
    }
}
