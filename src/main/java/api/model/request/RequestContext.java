package api.model.request;

/**
 * What a request's payload depends on besides the request: the user's consent.
 */
public final class RequestContext {
    public final GdprConsentStatus consentStatus;

    public RequestContext(GdprConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
}
