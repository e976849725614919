package adapter.model.ad;

/**
 * What the host knows about an ad request, for networks that bid; the adapters here don't.
 */
public final class AdRequestInfo {
}
