package sdk.ads.core.mediation;

/**
 * Extra data the host may hand to an adapter.
 */
public interface AdapterExtras {
}
