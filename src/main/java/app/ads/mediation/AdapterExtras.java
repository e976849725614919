package app.ads.mediation;

/**
 * Options the host may hand to an adapter.
 */
public class AdapterExtras {
}
