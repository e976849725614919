// Stand-in for the support library's FragmentManager: hands its work to the framework FragmentManager.
package androidx.fragment.app;

import b.l.a.k;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return a();
    }

    public k a() {
        return new k(manager.beginTransaction());
    }

    public void e() {
        manager.popBackStack();
    }
}
