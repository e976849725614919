/*
 * Shows the privacy consent screen before the app proceeds. The accept button is enabled and
 * disabled to match the checkbox. Accepting shows a progress bar, records the consent and starts
 * loading the server config through the host activity. The read button opens the privacy URL in an
 * external viewer.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.common.AppUtils;

import free.musical.fans.followers.likes.hearts.R;

public class PrivacyFragment extends MainActivityFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		return inflater.inflate(R.layout.layout_privacy, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle bundle){
		super.onViewCreated(v, bundle);

		// This analytics event fires each time the view is created, including when the screen is
		// recreated.
		getMainActivity().getAnalytics().logEvent("PRIVACY_SCREEN_SHOWN", null);

		final Button acceptButton = getView().findViewById(R.id.btnContinue);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The progress bar is shown and the button hidden so the accept action cannot be
				// tapped again while the config loads.
				getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
				acceptButton.setVisibility(View.INVISIBLE);
				getMainActivity().getAnalytics().logEvent("PRIVACY_ACCEPTED", null);
				// Consent is stored before the config load starts.
				AppUtils.setPrivacyAccepted(getMainActivity());
				getMainActivity().loadServerConfig();
			}
		});
		getView().findViewById(R.id.btnRead).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_VIEW with the URL as data lets whichever installed app handles links open
				// the policy.
				Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
				String url = AppUtils.getPrivacyUrl(getMainActivity());
				privacyIntent.setData(Uri.parse(url));
				startActivity(privacyIntent);
			}
		});

		((CheckBox)getView().findViewById(R.id.chkPrivacy)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// The button's enabled state follows each checkbox change; before the first change
				// it keeps whatever state the layout gives it.
				if (isChecked){
					acceptButton.setEnabled(true);
				}else{
					acceptButton.setEnabled(false);
				}
			}
		});
	}

}
