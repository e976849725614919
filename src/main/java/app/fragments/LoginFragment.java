/*
 * Runs the login screen, which turns a username into the next screen. The username comes from the
 * text field, or from a sign-in dialog whose token is exchanged over HTTP for a username. Whether
 * the remote config holds "loginApiClientId" decides which of the two inputs onViewCreated wires
 * up. login() then either opens the game screen at once or fetches a profile remotely and opens
 * the profile screen. A failed fetch still reaches the profile screen, through a placeholder
 * profile.
 */
package app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.common.AccessTokenCallback;
import app.common.AppUtils;
import app.common.AuthDialog;
import app.common.RemoteConfigHelper;
import app.model.ProfileData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;

import free.musical.fans.followers.likes.hearts.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginFragment extends MainActivityFragment implements AccessTokenCallback {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.layout_login, container, false);
	}


	//Shows the dialog that signs in through the login API
	public final void showSignInDialog() {
		// Passing this as the AccessTokenCallback is how the dialog's token reaches
		// dialogButtonClicked.
		AuthDialog authDialog = new AuthDialog(getMainActivity(), this);
		authDialog.setCancelable(true);
		authDialog.show();
	}

	/**
	 * Looks up the given {@code username}, or the one typed in the text field when it is null,
	 * to search for a profile
	 */
	public final void login(final String username){

		EditText txtUsername = getView().findViewById(R.id.editText);

		InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before any dialog or fragment change so it does not stay over the
		// next screen.
		imm.hideSoftInputFromWindow(txtUsername.getWindowToken(), 0);

		String keyword;
		if (username == null){
			// Only typed text is trimmed, so "  bob " becomes "bob"; a username passed in from the
			// token flow is used exactly as given.
			keyword = txtUsername.getText().toString().trim();
		}else{
			keyword = username;
		}

		// check empty user
		if ( "".equals(keyword)){
			final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
			builder.setTitle(R.string.error);
			builder.setMessage(getString(R.string.empty_username));
			builder.setPositiveButton(R.string.ok, null);
			builder.create().show();
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putString("username", keyword);
		// The event is logged before branching, so both the direct and the checked paths are
		// counted.
		getMainActivity().getAnalytics().logEvent("login", bundle);

		// A final copy is needed because the anonymous listeners below capture it.
		final String userName = keyword;


		//If we don't need to check the username against the API server we can open the game fragment then
		if (!getMainActivity().shouldCheckProfile()){
			// Without a remote check, the profile carries only the username.
			ProfileData profile = new ProfileData();
			profile.setUsername(userName);
			showGameFragment(profile);
		}else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
			builder.setTitle(R.string.dialog_title_connecting);
			builder.setMessage(R.string.dialog_text_connecting);
			// The dialog cannot be cancelled, so the user waits for the fetch; the completion
			// listener dismisses it on success and on failure alike.
			builder.setCancelable(false);

			final AlertDialog dialog = builder.create();
			dialog.show();

			Task<ProfileData> task = RemoteConfigHelper.fetchProfile(keyword);
			task.addOnCompleteListener(new OnCompleteListener<ProfileData>() {
				@Override
				public void onComplete(Task<ProfileData> task) {
					dialog.dismiss();
					if (task.isSuccessful()) {
						ProfileData profile = task.getResult();
						// The fetched profile's username is overwritten with the searched keyword.
						profile.setUsername(userName);
						Log.d("profile", profile.toString());

						showProfileFragment(profile);
					} else {
						Log.e("getProfile", "Profile not found");
						Exception e = task.getException();
						// Only Functions exceptions carry a code and details to log; any other
						// failure gets just the generic log line above.
						if (e instanceof FirebaseFunctionsException) {
							FirebaseFunctionsException ex = (FirebaseFunctionsException) e;
							FirebaseFunctionsException.Code code = ex.getCode();
							Object details = ex.getDetails();
							Log.e("getProfile code", code == null ? "" : code.toString());
							Log.e("getProfile details", details == null ? "" : details.toString());
						}
						final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
						builder.setTitle(R.string.error);
						// The error text is formatted with the server config's "keyword" entry.
						builder.setMessage(getString(R.string.dialog_text_profile_not_found,
								getMainActivity().getServerConfig().opt("keyword")));
						builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// Pressing OK does not stop the flow: a profile with the typed
								// username and "-" as full name is shown instead.
								ProfileData profile = new ProfileData();
								profile.setUsername(userName);
								profile.setFullname("-");
								showProfileFragment(profile);
							}
						});
						builder.create().show();
					}
				}
			});
		}
	}

	@Override
	public void onViewCreated(View v, Bundle bundle){
		super.onViewCreated(v, bundle);

		Button btnLogin = getView().findViewById(R.id.btnLogin);
		// The presence of a client id in the remote config switches the screen from typed-username
		// mode to sign-in-dialog mode.
		String clientId = RemoteConfigHelper.getString(getMainActivity().getRemoteConfig(), "loginApiClientId", null);
		if (clientId != null){
			// INVISIBLE rather than GONE keeps the field's space in the layout, so the rest of the
			// screen does not shift.
			getView().findViewById(R.id.editText).setVisibility(View.INVISIBLE);
			((TextView) getView().findViewById(R.id.lblLogin)).setText(R.string.login_api_lbl);
			btnLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showSignInDialog();
				}
			});
		}else{
			btnLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					login(null);
				}
			});
		}



		((EditText)getView().findViewById(R.id.editText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Reacts to Send, with or without a key event, or to Enter key-down; returning
				// true consumes it so it is handled once.
				if (actionId==EditorInfo.IME_ACTION_SEND || (event != null &&
						((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)))) {
					login(null);
					return true;
				}
				return false;
			}
		});
		// The help link stays in its layout state unless the help is not hidden and the app flow
		// is finished; only then does it get a click handler and become visible.
		if(!getMainActivity().isNotWorkingHelpHidden() && AppUtils.isFlowFinished(getMainActivity())) {


			TextView txtNotWorking = getView().findViewById(R.id.txtNotWorking);

			txtNotWorking.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
					builder.setTitle(R.string.not_working_help_btn);
					builder.setMessage(R.string.not_working_help_text);
					builder.setPositiveButton(R.string.ok, null);

					builder.show();
				}
			});
			// OR-ing the flag in adds the underline while keeping the paint flags the view already
			// has.
			txtNotWorking.setPaintFlags(txtNotWorking.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			txtNotWorking.setVisibility(View.VISIBLE);
		}

	}


	public final void showGameFragment(ProfileData profile){
		GameFragment fragment = GameFragment.newInstance(profile);

		//add the fragment

		FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
		// No back-stack entry is added here, so Back does not return to the login screen.
		transaction.replace(R.id.fragmentContainer, fragment, "gameFragment");
		transaction.commit();
	}


	public final void showProfileFragment(ProfileData profile){
		ProfileFragment fragment = ProfileFragment.newInstance(profile);

		FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragmentContainer, fragment, "profileFragment");
		// Unlike the game screen, this transaction is put on the back stack, so Back returns to
		// the login screen.
		transaction.addToBackStack(null);
		transaction.commit();
	}




	@Override
	public void dialogButtonClicked(String token){
		OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
		// Connect, write and read each time out after 3 seconds.
		okHttpClientBuilder.connectTimeout(3L, TimeUnit.SECONDS);
		okHttpClientBuilder.writeTimeout(3L, TimeUnit.SECONDS);
		okHttpClientBuilder.readTimeout(3L, TimeUnit.SECONDS);

		OkHttpClient okHttpClient = okHttpClientBuilder.build();

		String endPoint = RemoteConfigHelper.getString(getMainActivity().getRemoteConfig(), "loginApiInfoUrl", null);
		// Each "-TOKEN-" in the configured URL template is replaced by the token from the dialog.
		String url = endPoint.replaceAll("-TOKEN-", token);

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);

		// enqueue runs the request asynchronously and calls back off the main thread, which is why
		// the success path posts to the UI thread.
		okHttpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A failed request is only logged; the user gets no message.
				Log.e("API", e.getLocalizedMessage());
			}

			@Override
			public void onResponse(Call call, Response response) {
				try{
					// The body must be a JSON object with a "data" object; a malformed body or a
					// missing "data" throws and is logged by the catch below.
					JSONObject json = new JSONObject(response.body().string());
					Log.e("response", json.toString());
					final JSONObject data = json.getJSONObject("data");
					// Only a "data" object that has an "id" leads on to login with its "username".
					if (data.has("id")){
						// login touches views and shows dialogs, so it must run on the main
						// thread.
						requireActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try{
									login(data.getString("username"));
								}catch(Exception e){

								}
							}
						});
					}
				}catch(Exception e){
					Log.e("API", e.getLocalizedMessage());
				}
			}
		});
	}
}
