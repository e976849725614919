// Stand-in for the support library's FragmentTransaction: hands its work to the framework FragmentTransaction.
package androidx.fragment.app;

import android.app.Fragment;

public class FragmentTransaction {
    protected final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction a(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
