package com.ads.mediation.core;

/**
 * Extra options the host may pass to an ad; none are read by these adapters.
 */
public class AdapterExtras {
}
