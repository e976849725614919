package app.fragments;

import b.l.a.c_2;

import com.MainActivity;

/**
 * Base fragment giving typed access to the host; the cast fails unless the host is a MainActivity.
 */
public class MainActivityFragment extends c_2 {
	public MainActivity getMainActivity(){return (MainActivity) h();}
}
