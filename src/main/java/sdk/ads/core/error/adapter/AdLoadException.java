package sdk.ads.core.error.adapter;

/**
 * The adapter cannot load: the network is not set up for it.
 */
public class AdLoadException extends AdapterException {

    public AdLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
