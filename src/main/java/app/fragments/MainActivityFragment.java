/*
 * Base fragment giving subclasses their host activity cast to MainActivity.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import com.MainActivity;

public class MainActivityFragment extends Fragment {
	public MainActivity getMainActivity(){return (MainActivity) requireActivity();}
}
