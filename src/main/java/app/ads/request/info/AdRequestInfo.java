package app.ads.request.info;

/**
 * What the host asks of an ad request, offered to adapters through canHandle.
 */
public class AdRequestInfo {
}
