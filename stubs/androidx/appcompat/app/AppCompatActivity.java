// Stand-in for the support library's AppCompatActivity: a FragmentActivity whose support action bar
// hands its work to the framework ActionBar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
