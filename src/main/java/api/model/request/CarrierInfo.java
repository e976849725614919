package api.model.request;

/**
 * The mobile carrier's code (MCC and MNC) and name.
 */
public final class CarrierInfo {
    public final String code;
    public final String name;

    public CarrierInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
