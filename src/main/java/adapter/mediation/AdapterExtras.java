package adapter.mediation;

/**
 * Extra information the host may hand to an ad adapter; the adapters here use none.
 */
public final class AdapterExtras {
}
