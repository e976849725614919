// Stand-in for the support library's FragmentActivity: a framework Activity whose support fragment
// manager hands its work to the framework FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
