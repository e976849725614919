/*
 * A single shared instance with no state, reached through getInstance.
 */
package app.mediation.lock;

public final class MediationLock {

    public static final MediationLock instance = new MediationLock();

    public static MediationLock getInstance() {
        return instance;
    }
}
