// Stand-in for Play services' Task under its obfuscated name: completed once with a result or an
// exception; its listeners run on the main thread.
package c.f.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h_2<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<c_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void setResult(T result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (c_2<T> listener : listeners) post(listener);
    }

    private void post(final c_2<T> listener) {
        main.post(() -> listener.a(this));
    }

    public synchronized h_2<T> a(c_2<T> listener) {
        listeners.add(listener);
        if (complete) post(listener);
        return this;
    }

    public boolean e() {
        return complete && exception == null;
    }

    public T b() {
        return result;
    }

    public Exception a() {
        return exception;
    }
}
