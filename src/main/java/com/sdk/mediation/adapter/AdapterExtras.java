package com.sdk.mediation.adapter;

/**
 * Extra request values the host may hand to an ad.
 */
public interface AdapterExtras {
}
