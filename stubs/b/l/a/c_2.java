// Stand-in for the support library's Fragment under its obfuscated name: a framework Fragment whose
// obfuscated members hand on to the framework ones.
package b.l.a;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.k.d_2;

public class c_2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    public final View F() {
        return getView();
    }

    public final d_2 h() {
        return (d_2) getActivity();
    }

    public final Bundle m() {
        return getArguments();
    }

    public final void m(Bundle args) {
        setArguments(args);
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }
}
