package api.request;

public final class RequestScheduler {

    public enum Priority {
        HIGH, NORMAL
    }

    /**
     * A request runs on its caller's thread when the caller performs it, so there is nothing to
     * wait for.
     */
    public static void awaitReady() {
    }
}
