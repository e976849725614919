// Stand-in for the support library's FragmentTransaction under its obfuscated name.
package b.l.a;

import android.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

public class k extends FragmentTransaction {
    public k(android.app.FragmentTransaction transaction) {
        super(transaction);
    }

    public k b(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public k a(String name) {
        addToBackStack(name);
        return this;
    }
}
