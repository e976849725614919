// Stand-in for the rating dialog library under its obfuscated name (builder a_3): a dialog with a
// RatingBar, each star count's note under it, and positive and optional negative buttons that
// report to the c.m.a.i.b_2 listener.
package c.m.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import c.m.a.i.b_2;

public class a_2 extends AlertDialog {
    public final RatingBar bar;
    private b_2 listener;

    a_2(Activity activity, final a_3 options) {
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
        layout.addView(bar, new LinearLayout.LayoutParams(-2, -2));
        layout.addView(note);
        if (options.commentEnabled) layout.addView(comment);
        setView(layout);
        setTitle(options.title);
        setMessage(options.description);
        setCanceledOnTouchOutside(options.cancelOnTouchOutside);
        setButton(BUTTON_POSITIVE, activity.getText(options.positiveText),
                (d, w) -> listener.a((int) bar.getRating(), comment.getText().toString()));
        if (options.negativeText != 0) {
            setButton(BUTTON_NEGATIVE, activity.getText(options.negativeText), (d, w) -> listener.d());
        }
    }

    public a_2 a(b_2 listener, int requestCode) {
        this.listener = listener;
        return this;
    }

    public void a() {
        show();
    }

    public static class a_3 {
        int defaultRating;
        int negativeText;
        int positiveText;
        int title;
        String description;
        boolean commentEnabled;
        boolean cancelOnTouchOutside;
        List<String> notes;

        public a_3 a(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public a_3 b(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public a_3 c(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public a_3 d(int title) {
            this.title = title;
            return this;
        }

        public a_3 a(String description) {
            this.description = description;
            return this;
        }

        public a_3 b(boolean commentEnabled) {
            this.commentEnabled = commentEnabled;
            return this;
        }

        public a_3 a(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public a_3 a(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public a_2 a(Activity activity) {
            return new a_2(activity, this);
        }
    }
}
