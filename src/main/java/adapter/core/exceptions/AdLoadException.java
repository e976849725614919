package adapter.core.exceptions;

/**
 * A network failed to load an ad; the message names the network and its reason.
 */
public class AdLoadException extends Exception {

    public AdLoadException(String networkName, String reason) {
        super(networkName + ": " + reason);
    }
}
