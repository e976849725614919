package com.ads.mediation.model.request;

/**
 * The host's ad request, offered to shouldOverride; none of these adapters overrides it.
 */
public class AdRequestInfo {
}
