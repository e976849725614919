package app.ads;

/**
 * The SDK caller's listener for one rewarded ad: load result, then display, show, click and hide.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdLoadFailed(String message);

    void onError(String message);

    void onAdDisplayed();

    void onAdShown();

    void onAdClicked();

    void onAdHidden();
}
