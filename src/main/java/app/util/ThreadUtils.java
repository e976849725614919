package app.util;

import app.util.callback.Callback;

public final class ThreadUtils {

    /**
     * Calls back with the listener, when there is one, on the calling thread.
     */
    public static void notifyListener(Object listener, Callback callback) {
        if (listener != null) {
            callback.accept(listener);
        }
    }

    /**
     * Runs the task on the calling thread; a failure is logged under the given name.
     */
    public static void runNamed(String name, Runnable task) {
        try {
            task.run();
        } catch (Throwable t) {
            ErrorLogger.log(name, t);
        }
    }
}
