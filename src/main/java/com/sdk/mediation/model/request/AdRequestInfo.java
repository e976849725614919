package com.sdk.mediation.model.request;

/**
 * What the host asks of an ad request.
 */
public final class AdRequestInfo {
}
