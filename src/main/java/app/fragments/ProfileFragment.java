/*
 * Shows a profile passed in through fragment arguments. newInstance stores the profile,
 * onCreateView reads it back into the profile field, and onViewCreated then fills the avatar, the
 * names and a description built around the profile info. The restart button replaces this screen
 * with the game screen. The QR button shows a dialog with a QR image of a profile URL built from
 * the remote config. The two static methods only forward to the instance methods openGameFragment
 * and showQrCode.
 */
package app.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.common.AppUtils;
import app.common.CircleImageUtils;
import app.common.CircleTransform;
import app.common.RemoteConfigHelper;
import app.model.ProfileData;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import free.musical.fans.followers.likes.hearts.R;

public class ProfileFragment extends MainActivityFragment {

	/**
	 * This field is null until onCreateView runs; onViewCreated and the button handlers depend on
	 * it being set there first.
	 */
	public ProfileData profile;

	public static ProfileFragment newInstance(ProfileData profile){

		Bundle arg = new Bundle();
		// The profile travels as a Serializable argument under "profileData", the key onCreateView
		// reads back.
		arg.putSerializable("profileData", profile);

		ProfileFragment frag = new ProfileFragment();
		frag.setArguments(arg);

		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		Bundle arg = getArguments();
		// Reading from the arguments rather than from a constructor lets the profile be restored
		// when the framework recreates the fragment.
		profile = (ProfileData) arg.getSerializable("profileData");

		return inflater.inflate(R.layout.layout_profile, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle bundle){
		super.onViewCreated(v, bundle);

		//We hide the main header title
		TextView mainTitle = ((AppCompatActivity) requireActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title);
		// Clears the title in the activity's custom action bar view.
		mainTitle.setText("");

		//Avatar:
		ImageView avatar = getView().findViewById(R.id.imgAvatar);
		RequestCreator request = Picasso.get().load(profile.getAvatarUrl());
		// The same bordered default avatar, with 15 as its last argument, serves as both
		// placeholder and error image; 15 is also passed to CircleTransform.
		request.placeholder(CircleImageUtils.createBorderedCircle(R.drawable.avatar, requireActivity(), 15));
		request.error(CircleImageUtils.createBorderedCircle(R.drawable.avatar, requireActivity(), 15));
		// fit() sizes the image to the view, and centerCrop() fills it by cropping the overflow.
		request.fit();
		request.centerCrop();
		request.transform(new CircleTransform(15));
		request.into(avatar);

		//Name:
		TextView txtFullname = getView().findViewById(R.id.txtFullname);
		txtFullname.setText(profile.getFullname());

		//Username
		TextView txtUsername = getView().findViewById(R.id.txtUsername);
		txtUsername.setText("@" + profile.getUsername());

		//Profile Description:

		TextView txtDescription = getView().findViewById(R.id.txtProfileInfo);
		String part1 = getString(R.string.profile_info_1);
		String part2 = getString(R.string.profile_info_2, getMainActivity().getServerConfig().opt("keyword"));
		// The profile info sits between two localized parts, and the second part includes the
		// server config's "keyword". For example, part1 "Has ", info "120" and part2 " fans" give
		// "Has 120 fans".
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(part1 + profile.getProfileInfo() + part2);
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
		RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.3f);
		// With part1 "Has " (length 4) and info "120", the spans cover indexes 4 to 7, which is
		// exactly "120". That text is drawn 1.3 times larger and in bold.
		strBuilder.setSpan(relativeSizeSpan, part1.length(), part1.length()+profile.getProfileInfo().length(), 0);
		strBuilder.setSpan(styleSpan, part1.length(), part1.length()+profile.getProfileInfo().length(), 0);
		txtDescription.setText(strBuilder);

		//Next button: restart process again
		Button btn = getView().findViewById(R.id.btnRestartProcess);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openGameFromProfile(ProfileFragment.this);
			}
		});

		//Share QR Code button
		Button btn2 = getView().findViewById(R.id.shareQRButton);
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				shareQrCode(ProfileFragment.this);
			}
		});
	}

	public final void openGameFragment(){
		GameFragment fragment = GameFragment.newInstance(profile);

		FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
		// Replaces this screen without a back-stack entry, so Back does not return to the profile.
		transaction.replace(R.id.fragmentContainer, fragment, "gameFragment");
		transaction.commit();
	}

	public final void showQrCode(){

		String profileURL = RemoteConfigHelper.getString(getMainActivity().getRemoteConfig(),
				"profileUrl", null);
		// Each "-USERNAME" in the configured URL template is replaced by the profile's username.
		profileURL = profileURL.replaceAll("-USERNAME", profile.getUsername());

		ImageView imageView = new ImageView(requireActivity());
		// The QR bitmap of the URL is shown in a plain ImageView used as the dialog's content
		// view.
		imageView.setImageBitmap(AppUtils.createQrBitmap(profileURL));

		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
		builder.setTitle(R.string.qr_profile_title);
		builder.setView(imageView);
		builder.setMessage(R.string.qr_profile_message);
		builder.setPositiveButton(R.string.ok, null);

		builder.show();
	}

	/**
	 * Static forwarder used by the restart button's listener.
	 */
	public static void openGameFromProfile(ProfileFragment fragment){
		fragment.openGameFragment();
	}

	/**
	 * Static forwarder used by the QR button's listener.
	 */
	public static void shareQrCode(ProfileFragment fragment){
		fragment.showQrCode();
	}
}
