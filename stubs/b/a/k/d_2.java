// Stand-in for the support library's AppCompatActivity under its obfuscated name.
package b.a.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class d_2 extends AppCompatActivity {
    public FragmentManager d() {
        return getSupportFragmentManager();
    }

    public ActionBar j() {
        return getSupportActionBar();
    }
}
