/*
 * A single-method consumer of an untyped value, used by ThreadUtils.notifyListener.
 */
package app.util.callback;

public interface Callback {
    void accept(Object value);
}
