// Stand-in for StepStone's app rating dialog library's listener: positive (stars and comment), negative
// and neutral answers.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
