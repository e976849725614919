package sdk.ads.core.util.function;

/**
 * A call made with one value, such as a listener.
 */
public interface Callback<T> {

    void run(T value);
}
