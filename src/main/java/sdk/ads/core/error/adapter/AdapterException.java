package sdk.ads.core.error.adapter;

/**
 * A failure of a network adapter, reported to the host.
 */
public class AdapterException extends Exception {

    public AdapterException(String message, Throwable cause) {
        super(message, cause);
    }
}
