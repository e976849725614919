/*
 * Shows the finish screen for the profile passed in its arguments. When profile info exists, it
 * shows the avatar, username and profile text, followed in every case by a 24-hour countdown, the
 * play count with the number emphasised, a restart button and a hashtags button. newInstance
 * stores the profile, onCreateView reads it back before onViewCreated uses it, and onViewCreated
 * builds the hashtag string that buildCopyDialog shows and copies. The countdown started in
 * onViewCreated is cancelled in onDestroyView.
 */
package app.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.AppUtils;
import app.common.CircleImageUtils;
import app.common.CircleTransform;

import app.model.ProfileData;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import free.musical.fans.followers.likes.hearts.R;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class HashtagsFragment extends MainActivityFragment {
    public ProfileData profile;
    public Button restartButton;
    public String hashtags;
    public CountDownTimer countdown;

    /**
     * ProfileData goes into the arguments under "profileData", the key onCreateView reads, so it
     * survives fragment re-creation.
     */
    public static HashtagsFragment newInstance(ProfileData profile) {
        Bundle args = new Bundle();
        args.putSerializable("profileData", profile);
        HashtagsFragment fragment = new HashtagsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading here guarantees profile is set before onViewCreated runs.
        profile= (ProfileData) getArguments().getSerializable("profileData");
        return inflater.inflate(R.layout.layout_finish, container, false);
    }

    // The countdown writes to this view, so it ends with it.
    @Override
    public void onDestroyView() {
        countdown.cancel();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Expects the host to be an AppCompatActivity whose action bar has a custom view
        // containing R.id.title.
        TextView tvTitle = ((AppCompatActivity) requireActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title);
        tvTitle.setText("");

        AppUtils.setFlowFinished(getMainActivity());

        // Without profile info, the avatar, username and info views keep their layout state.
        if(profile.getProfileInfo() != null) {
            ImageView avatar = getView().findViewById(R.id.imgAvatarFinish);
            avatar.setVisibility(View.VISIBLE);
            RequestCreator builder = Picasso.get().load(profile.getAvatarUrl());
            // The placeholder and the error image are the same bordered default avatar, so a
            // failed load looks like a pending one.
            builder.placeholder(CircleImageUtils.createBorderedCircle(R.drawable.avatar, requireActivity(), 7));
            builder.error(CircleImageUtils.createBorderedCircle(R.drawable.avatar, requireActivity(), 7));
            builder.fit();
            builder.centerCrop();
            builder.transform(new CircleTransform(7));
            builder.into(avatar);

            TextView userNameFinish = getView().findViewById(R.id.txtUsernameFinish);
            userNameFinish.setVisibility(View.VISIBLE);
            userNameFinish.setText(profile.getUsername());

            TextView txtProfileInfo = getView().findViewById(R.id.txtProfileInfo);
            txtProfileInfo.setVisibility(View.VISIBLE);
            txtProfileInfo.setText(profile.getProfileInfo() + getString(R.string.profile_info_2, getMainActivity().getServerConfig().opt("keyword")));
        }

        TextView txtCountdown = getView().findViewById(R.id.txtCountdown);
        txtCountdown.setVisibility(View.VISIBLE);

        // 24시간 카운트다운
        countdown = new CountDownTimer(86400000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Each unit is the remainder after the larger one. For 3,725,000 ms: hours 1,
                // minutes 62 − 60 = 2, seconds 3725 − 3720 = 5, giving "01:02:05".
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                txtCountdown.setText(hms);

            }

            public void onFinish() {
                txtCountdown.setText("");
            }
        }.start();

        // This local Button shadows the String field of the same name, which is why the end of the
        // method assigns through this.hashtags.
        Button hashtags = getView().findViewById(R.id.btnHashtags);

        hashtags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildCopyDialog();
            }
        });

        TextView tvLike3times = getView().findViewById(R.id.txtPlayLabel);

        String part1 = getString(R.string.finish_info_1);
        String part2 = String.valueOf(profile.getPlayCount());
        String part3 = getString(R.string.finish_info_2);

        SpannableStringBuilder str = new SpannableStringBuilder(part1 + part2 + part3);
        // Both spans cover only the play-count digits. With a 10-character part1 and a count of 3,
        // they span characters 10 to 11.
        str.setSpan(new RelativeSizeSpan(1.3f), part1.length(), part1.length() + part2.length(), 0);
        str.setSpan(new StyleSpan(Typeface.BOLD), part1.length(), part1.length() + part2.length(), 0);

        tvLike3times.setText(str);

        restartButton = getView().findViewById(R.id.btnRestartProcess);
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartGame();
            }
        });

        // Builds "#tag " for each of the 15 random hashtags, keeping the trailing space. An empty
        // list leaves "".
        Iterator<String> iterator = AppUtils.getRandomHashtags(requireActivity(), 15).iterator();

        String built = "";
        while (iterator.hasNext()) {
            built = built + "#" + iterator.next() + " ";
        }

        this.hashtags = built;
    }

    /**
     * Pops the back stack before logging CLICK_RESTART.
     */
    public final void restartGame() {
        requireActivity().getSupportFragmentManager().popBackStack();
        getMainActivity().getAnalytics().logEvent("CLICK_RESTART", null);
    }

    /**
     * Shows the hashtags string as the message, and the positive button copies that same string to
     * the clipboard.
     */
    public final void buildCopyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setTitle(R.string.finish_button_hashtags);

        builder.setMessage(hashtags);

        builder.setPositiveButton(R.string.game_process_fake_dialog_copy_continue_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("hashtags", hashtags);
                cm.setPrimaryClip(clip);
                Toast.makeText(requireActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
            }
        });
        builder.create().show();
    }
}
