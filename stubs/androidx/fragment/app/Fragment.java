// Stand-in for the support library's Fragment: a framework Fragment, whose members serve the callers,
// with requireActivity() giving the host as the support library's FragmentActivity.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }
}
