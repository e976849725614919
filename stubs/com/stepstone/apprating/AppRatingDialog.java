// Stand-in for StepStone's app rating library (AppRatingDialog and its Builder): a dialog with a
// RatingBar, each star count's note under it, and positive and optional negative buttons that report
// to the target fragment, a RatingDialogListener.
package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import com.stepstone.apprating.listener.RatingDialogListener;

/**
 * The library's AppRatingDialog is a DialogFragment; here it is a plain AlertDialog built in the
 * constructor, so setTargetFragment only casts the fragment to the listener and drops the request
 * code.
 */
public class AppRatingDialog extends AlertDialog {
    public final RatingBar bar;
    private RatingDialogListener listener;

    AppRatingDialog(Activity activity, final Builder options) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        bar = new RatingBar(activity);
        bar.setNumStars(5);
        bar.setStepSize(1f);
        final TextView note = new TextView(activity);
        final EditText comment = new EditText(activity);
        bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                note.setText(rating >= 1 && options.notes != null ? options.notes.get((int) rating - 1) : ""));
        bar.setRating(options.defaultRating);
        layout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        if (options.commentEnabled) layout.addView(comment);
        setView(layout);
        setTitle(options.title);
        setMessage(options.description);
        setCanceledOnTouchOutside(options.cancelOnTouchOutside);
        setButton(BUTTON_POSITIVE, activity.getText(options.positiveText),
                (d, w) -> listener.onPositiveButtonClicked((int) bar.getRating(), comment.getText().toString()));
        if (options.negativeText != 0) {
            setButton(BUTTON_NEGATIVE, activity.getText(options.negativeText), (d, w) -> listener.onNegativeButtonClicked());
        }
    }

    public AppRatingDialog setTargetFragment(Fragment fragment, int requestCode) {
        this.listener = (RatingDialogListener) fragment;
        return this;
    }

    public static class Builder {
        int defaultRating;
        int negativeText;
        int positiveText;
        int title;
        String description;
        boolean commentEnabled;
        boolean cancelOnTouchOutside;
        List<String> notes;

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setNegativeButtonText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveButtonText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCommentInputEnabled(boolean commentEnabled) {
            this.commentEnabled = commentEnabled;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setNoteDescriptions(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
