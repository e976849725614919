// Stand-in for the support library's FragmentTransaction: hands its work to the framework FragmentTransaction.
package androidx.fragment.app;

/**
 * Concrete here, unlike the abstract androidx class; each call goes to the framework transaction.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
