package sdk.ads.core.model.request;

/**
 * An ad request the host asks an adapter about.
 */
public class AdRequestInfo {
}
