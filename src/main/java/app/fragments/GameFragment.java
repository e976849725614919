/*
 * Runs a card-flip screen. The user flips three cards for random points, then starts a timed
 * progress run that leads into a chain of dialogs, interstitial or rewarded ads, an optional Play
 * Store cross-promotion, a rating dialog and finally a fragment transaction. onViewCreated wires
 * the views, creates the ad objects through initAds and reads the remote-config flags that steer
 * every later branch. After that, control moves mostly through ad listener callbacks rather than a
 * straight call sequence. Boolean fields such as adincubePending, interstitialClicked,
 * adProviderReady and incentivesEnabled carry state from the method that shows an ad to the
 * listener that runs when it is hidden or clicked.
 */
package app.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.common.AdsHelper;
import app.common.AppUtils;
import app.common.CircleImageUtils;
import app.common.CircleTransform;
import app.common.IntentHelper;
import app.common.RemoteConfigHelper;
import app.model.ProfileData;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeInterstitialEventListener;
import com.adincube.sdk.AdinCubeRewardedEventListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import free.musical.fans.followers.likes.hearts.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class GameFragment extends MainActivityFragment implements RatingDialogListener {

    /**
     * Read from the fragment arguments in onCreateView; addPoints mutates its point total, and the
     * dialogs and HashtagsFragment.newInstance read it.
     */
    public ProfileData profile;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Interstitial shown at most once, on the first generate press, before the start dialog; it
     * exists only when the provider is "admob".
     */
    public InterstitialAd ctlwrInterstitial;
    /**
     * Interstitial shown after the last-step dialog; its close handler decides between repeating
     * the last step and finishing. It is loaded once in setupAds and, unlike the other two ad
     * objects, gets no new load request when it closes.
     */
    public InterstitialAd flowInterstitial;
    /**
     * Replaced on every showLoadingDialog call and dismissed from the AdinCube wait threads.
     */
    public AlertDialog loadingDialog;
    public Button restartButton;
    /**
     * Holds the most recently created dialog for only some of the flows; the other dialogs are
     * shown without being stored.
     */
    public AlertDialog currentDialog;
    /**
     * Null means cross-promotion is off, so accepting the last-step dialog goes to the flow
     * interstitial instead of the store.
     */
    public String crossPromotionPackage;
    public String redirectAppPackage;
    /**
     * JSON object text that maps promo-code templates to integer percentages; the empty string
     * means a bare generated code is used.
     */
    public String promoKey;
    public ImageView cardImage1;
    public ImageView cardImage2;
    public ImageView cardImage3;
    /**
     * Set only by showFlowInterstitial right before the AdinCube interstitial is shown, so that
     * onAdHidden can tell the flow ad apart from the pre-start ad; onAdHidden clears it again.
     */
    public boolean adincubePending = false;
    /**
     * Set when the user clicks or leaves through an interstitial; the close handlers then go to
     * the finished dialog instead of repeating the last step, and reset the flag.
     */
    public boolean interstitialClicked = false;
    /**
     * Starts from remote config "incEnabled"; showLastStepDialog ORs adProviderReady into it, so
     * once it becomes true it stays true for this fragment.
     */
    public boolean incentivesEnabled = false;
    /**
     * Recomputed on every showLastStepDialog call from the provider that currently has an
     * interstitial ready.
     */
    public boolean adProviderReady = false;
    public boolean ctLowerEnabled = false;
    /**
     * Never reset in this class, so the pre-start interstitial is attempted at most once per
     * fragment instance.
     */
    public boolean ctLowerShown = false;
    public boolean forceCrossPromotion = false;
    public boolean forceRating = false;
    public boolean promoEnabled = false;
    public boolean rateIncentive = false;
    /**
     * Each card flag is set by its click listener before flipCard runs and is cleared only by
     * resetCards.
     */
    public boolean card1Flipped = false;
    public boolean card2Flipped = false;
    public boolean card3Flipped = false;

    /**
     * Called after every flip, so the third distinct flip enables the restart button, which
     * onViewCreated left disabled, and reveals the play-again controls.
     */
    public final void checkCardsFlipped() {
        if (card1Flipped && card2Flipped && card3Flipped) {
            restartButton.setEnabled(true);
            getView().findViewById(R.id.btnPlayAgain).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.txtPlayAgain).setVisibility(View.VISIBLE);
        }
    }

    public final void hidePlayAgain() {
        getView().findViewById(R.id.btnPlayAgain).setVisibility(View.GONE);
        getView().findViewById(R.id.txtPlayAgain).setVisibility(View.GONE);
    }

    // Picks a key of the promo JSON, each key weighted by its percentage value.
    public final String pickRandomPromoKey() {
        String result = "";
        // roll is in 0..99, and each key in iterator order claims the half-open range [threshold,
        // threshold + percentage). With {"A-CODE-":30,"B-CODE-":70} and roll 45, A's range 0..29
        // misses, threshold becomes 30, and B's range 30..99 matches, so "B-CODE-" is returned.
        int roll = new Random().nextInt(100);
        Log.d("randkey", "rand int: " + roll);
        String key;
        int probability;
        try {
            JSONObject keys = new JSONObject(promoKey);
            Iterator<String> iterator = keys.keys();
            int threshold = 0;
            while (true) {
                // Reached when the JSON is empty or the roll lies beyond the sum of all
                // percentages, for example roll 95 with percentages summing to 90; the empty
                // result makes the caller's replace yield an empty promo code.
                if (!iterator.hasNext()) {
                    return result;
                }
                key = iterator.next();
                probability = keys.getInt(key);
                if (roll >= threshold && roll < threshold + probability) {
                    break;
                }
                threshold += probability;
            }
        } catch (Exception e) {
            return result;
        }
        try {
            Log.d("randkey", "FOUND: key: " + key + " - prob: " + probability);
        } catch (Exception e) {
        }
        result = key;
        return result;
    }

    /**
     * Returns "admob" only when the provider is admob, AdMob is not disabled and the flow
     * interstitial is loaded. flowInterstitial exists only on that provider, and this check is
     * reached only on it.
     */
    public final String getAvailableAdProvider() {
        boolean admobUnavailable;
        if ("admob".equals(getMainActivity().getAdProvider())) {
            if (!getMainActivity().isAdmobDisabled() && flowInterstitial.isLoaded()) {
                return "admob";
            }
            admobUnavailable = true;
        } else {
            admobUnavailable = false;
        }
        // Precedence groups this as (!admobUnavailable && provider is not adincube) || AdinCube
        // not ready. Any provider other than the two known ones returns null, while an unavailable
        // admob or the adincube provider returns "adincube" only if its interstitial is ready.
        if (!admobUnavailable && !"adincube".equals(getMainActivity().getAdProvider())
                || !AdinCube.Interstitial.isReady(getMainActivity())) {
            return null;
        }
        return "adincube";
    }

    /**
     * Both branches lead to startFlow through the OK button. In isFakeMode only an OK button
     * exists and the dialog is kept in currentDialog; otherwise the message is formatted with the
     * points, the username and the server "keyword", and Cancel simply closes it.
     */
    public final void showStartDialog() {
        if (getMainActivity().isFakeMode()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.game_process_finished_dialog_title);
            builder.setMessage(getString(R.string.game_process_fake_dialog_text));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startFlow();
                }
            });
            currentDialog = builder.create();
            currentDialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.profile_dialog_title_start);
            builder.setMessage(getString(R.string.profile_dialog_text_start, String.valueOf(profile.getPoints()),
                    profile.getUsername(), getMainActivity().getServerConfig().opt("keyword")));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startFlow();
                }
            });
            builder.create().show();
        }
    }

    public final void onGenerateClick() {
        getMainActivity().getAnalytics().logEvent("CLICK_GENERATE", null);
        // The first press tries the pre-start interstitial; the start dialog then comes from its
        // close handler or from the fallback in showCtLowerInterstitial.
        if (ctLowerEnabled && !ctLowerShown) {
            showCtLowerInterstitial();
            ctLowerShown = true;
        } else {
            showStartDialog();
        }
    }

    /**
     * In isFakeMode it skips the progress run and goes straight to the non-cancelable last-step
     * dialog.
     */
    public final void startFlow() {
        getMainActivity().getAnalytics().logEvent("FLOW_STARTED", null);
        if (getMainActivity().isFakeMode()) {
            showLastStepDialog(false);
        } else {
            getMainActivity().findViewById(R.id.clGame).setVisibility(View.GONE);
            getMainActivity().findViewById(R.id.clProgress).setVisibility(View.VISIBLE);
            // The loop runs 101 steps, each sleeping randomBetween(100, maxFlowWaitMs) ms. With
            // the default of 1000 the run takes from about 10.1 s (101 × 100) to 101 s (101 ×
            // 1000), and the sleeps are all it waits on.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Long maxWait = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(),
                                "maxFlowWaitMs", Long.valueOf(1000L));
                        // Only the view references are taken on this thread; every setText is
                        // posted to the UI thread below.
                        final TextView percentText = getMainActivity().findViewById(R.id.txtProgressPercent);
                        final TextView progressText = getMainActivity().findViewById(R.id.txtProgress);
                        for (int i = 0; i <= 100; i++) {
                            Thread.sleep(randomBetween(100, maxWait.intValue()));
                            // While the fragment is detached the updates are skipped, but the loop
                            // keeps sleeping to the end.
                            if (getActivity() != null) {
                                final int percent = i;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        percentText.setText("" + percent);
                                        // Steps 1..49 show the first text and 50..99 the second;
                                        // steps 0 and 100 leave the text unchanged.
                                        if (percent > 0 && percent < 50) {
                                            progressText.setText(R.string.profile_progress_text_1);
                                        } else if (percent >= 50 && percent < 100) {
                                            progressText.setText(R.string.profile_progress_text_2);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Runs after the loop or after an interruption: it swaps the progress panel
                    // back for the game panel and opens the last-step dialog without a cancel
                    // option.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getMainActivity().findViewById(R.id.clGame).setVisibility(View.VISIBLE);
                                getMainActivity().findViewById(R.id.clProgress).setVisibility(View.GONE);
                                showLastStepDialog(false);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * The redirect dialog and the fragment transaction are independent, so outside isFakeMode both
     * happen and the dialog appears over the new fragment.
     */
    public final void showFinish() {
        if (redirectAppPackage != null) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.redirect_app_title);
            builder.setMessage(getString(R.string.redirect_app_txt,
                    year, getMainActivity().getServerConfig().opt("keyword")));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentHelper.openPlayStore(getMainActivity(), redirectAppPackage);
                }
            });
            builder.create().show();
        }
        if (!getMainActivity().isFakeMode()) {
            HashtagsFragment finishFragment = HashtagsFragment.newInstance(profile);
            FragmentTransaction transaction = getMainActivity().getSupportFragmentManager().beginTransaction();
            // The HashtagsFragment is added on top of this one with a back-stack entry, so Back
            // returns to the card screen.
            transaction.add(R.id.fragmentContainer, finishFragment, "finishFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Called from both rewarded-ad completion callbacks. It makes all three cards playable and
     * face down again, but it leaves the restart button enabled and keeps the accumulated points.
     */
    public final void resetCards() {
        card1Flipped = false;
        card2Flipped = false;
        card3Flipped = false;
        cardImage1.setClickable(true);
        cardImage2.setClickable(true);
        cardImage3.setClickable(true);
        cardImage1.setImageResource(R.drawable.ic_card);
        cardImage2.setImageResource(R.drawable.ic_card);
        cardImage3.setImageResource(R.drawable.ic_card);
        hidePlayAgain();
    }

    // Shows a non-cancelable progress dialog until the adincube interstitial is ready again, or for
    // at most 10 seconds.
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A spinner built in code is the only content; because the dialog is not cancelable, only
        // the wait threads' dismiss call closes it.
        builder.setView(new ProgressBar(getMainActivity(), null, android.R.attr.progressBarStyle));
        builder.setCancelable(false);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    public final void setupAdincube() {
        AdinCube.Interstitial.setEventListener(new AdinCubeInterstitialEventListener() {
            @Override
            public void onAdHidden() {
                // adincubePending tells the flow ad, shown from the last-step dialog, apart from
                // the pre-start ad shown by onGenerateClick.
                if (adincubePending) {
                    // Uses the same rule as the AdMob flow interstitial's onAdClosed: repeat the
                    // last step only if an ad was available, incentives are on and the user did
                    // not click.
                    if (adProviderReady && incentivesEnabled && !interstitialClicked) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getMainActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showLoadingDialog();
                                        }
                                    });
                                    // Polls up to 100 times at 100 ms, about 10 s, so that another
                                    // interstitial is likely ready when the cancelable last-step
                                    // dialog reappears; it continues even if none becomes ready.
                                    for (int tries = 0; tries < 100 && !AdinCube.Interstitial.isReady(getMainActivity()); tries++) {
                                        Thread.sleep(100L);
                                    }
                                    getMainActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dismiss();
                                            showLastStepDialog(true);
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        showFinishedDialog();
                    }
                    // Cleared right after the thread is started; the thread never reads these
                    // flags, so clearing them before it finishes does not change its path.
                    adincubePending = false;
                    interstitialClicked = false;
                } else {
                    // The pre-start ad path waits the same way and then shows the start dialog
                    // that onGenerateClick postponed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getMainActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoadingDialog();
                                    }
                                });
                                for (int tries = 0; tries < 100 && !AdinCube.Interstitial.isReady(getMainActivity()); tries++) {
                                    Thread.sleep(100L);
                                }
                                getMainActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        showStartDialog();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onAdShown() {
                AdsHelper.logAdEvent(getMainActivity(), "IMPRESSION", "adincube");
            }

            @Override
            public void onAdClicked() {
                // Recorded so that onAdHidden sends the user to the finished dialog instead of
                // repeating the last step.
                interstitialClicked = true;
                AdsHelper.logAdEvent(getMainActivity(), "CLICK", "adincube");
                getMainActivity().getAnalytics().logEvent("FLW_INTER_CLICKED", null);
            }

            @Override
            public void onAdCached() {
            }

            @Override
            public void onError(String error) {
            }
        });
        AdinCube.Rewarded.setEventListener(new AdinCubeRewardedEventListener() {
            @Override
            public void onAdCompleted() {
                // Granting the reward re-deals the cards, the same as the AdMob onRewarded path.
                resetCards();
            }
        });
        // Initialised after both listeners are set, so events from the first load already reach
        // them.
        AdinCube.Interstitial.init(getMainActivity());
    }

    /**
     * Builds all three AdMob ad objects; initAds calls it only when the provider is "admob", and
     * the show methods touch these fields only on that provider.
     */
    public final void setupAds() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                resetCards();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Requests the next rewarded video as soon as one closes, so a later play-again
                // press can find a loaded ad.
                rewardedVideoAd.loadAd(getMainActivity().getAdUnitIds().getRewardedVideoId(),
                        AdsHelper.buildAdRequest(getMainActivity()));
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                getMainActivity().notifyAdLeftApplication();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }
        });
        rewardedVideoAd.loadAd(getMainActivity().getAdUnitIds().getRewardedVideoId(),
                AdsHelper.buildAdRequest(getMainActivity()));

        flowInterstitial = new InterstitialAd(getActivity());
        flowInterstitial.setAdUnitId(getMainActivity().getAdUnitIds().getInterstitialId());
        flowInterstitial.loadAd(AdsHelper.buildAdRequest(getMainActivity()));
        flowInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad loops back to a cancelable last-step dialog until the user clicks
                // an ad, no provider has an ad ready, or the user cancels.
                if (adProviderReady && incentivesEnabled && !interstitialClicked) {
                    showLastStepDialog(true);
                } else {
                    showFinishedDialog();
                }
                interstitialClicked = false;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app through the ad counts as a click for the close handler.
                interstitialClicked = true;
                getMainActivity().notifyAdLeftApplication();
                AdsHelper.logAdEvent(getMainActivity(), "CLICK", "admob");
                getMainActivity().getAnalytics().logEvent("FLW_INTER_CLICKED", null);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdsHelper.logAdEvent(getMainActivity(), "IMPRESSION", "admob");
            }
        });

        ctlwrInterstitial = new InterstitialAd(getActivity());
        // Uses the same ad unit id as the flow interstitial but is a separate instance with its
        // own listener.
        ctlwrInterstitial.setAdUnitId(getMainActivity().getAdUnitIds().getInterstitialId());
        ctlwrInterstitial.loadAd(AdsHelper.buildAdRequest(getMainActivity()));
        ctlwrInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a replacement before moving on to the start dialog that this ad delayed.
                ctlwrInterstitial.loadAd(AdsHelper.buildAdRequest(getMainActivity()));
                showStartDialog();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                getMainActivity().notifyAdLeftApplication();
                AdsHelper.logAdEvent(getMainActivity(), "CLICK", "admob");
                getMainActivity().getAnalytics().logEvent("CTLWR_INTER_CLICKED", null);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdsHelper.logAdEvent(getMainActivity(), "IMPRESSION", "admob");
            }
        });
    }

    /**
     * AdinCube is set up on every provider value, while AdMob objects are created only for "admob"
     * so that it can fall back to AdinCube.
     */
    public final void initAds() {
        if ("admob".equals(getMainActivity().getAdProvider())) {
            setupAds();
            setupAdincube();
        } else {
            setupAdincube();
        }
    }

    /**
     * Like the other two show methods: on "admob" it uses AdMob when enabled and loaded and
     * otherwise falls back to AdinCube; on "adincube" it goes to AdinCube directly; any other
     * provider value shows nothing.
     */
    public final void showRewardedVideo() {
        boolean admobFailed;
        if ("admob".equals(getMainActivity().getAdProvider())) {
            if (getMainActivity().isAdmobDisabled() || !rewardedVideoAd.isLoaded()) {
                getMainActivity().getAnalytics().logEvent("ADMOB_REWARDED_FAILED_LOAD", null);
                admobFailed = true;
            } else {
                rewardedVideoAd.show();
                admobFailed = false;
            }
        } else {
            admobFailed = false;
        }
        if (admobFailed || "adincube".equals(getMainActivity().getAdProvider())) {
            if (AdinCube.Rewarded.isReady(getMainActivity())) {
                AdinCube.Rewarded.show(getMainActivity());
            } else {
                getMainActivity().getAnalytics().logEvent("ADINCUBE_REWARDED_FAILED_LOAD", null);
                // Without a ready rewarded ad the cards stay flipped and the user only sees this
                // toast.
                Toast.makeText(getActivity(), R.string.game_play_again_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void openCrossPromotion() {
        // An installed package counts as done and goes straight to the finished dialog.
        if (AppUtils.isPackageInstalled(crossPromotionPackage, getMainActivity().getPackageManager())) {
            showFinishedDialog();
        } else {
            IntentHelper.openPlayStore(getMainActivity(), crossPromotionPackage);
            if (getActivity() != null) {
                // After 1.5 s, with forceCrossPromotion the dialog re-calls this method and keeps
                // reopening the store until the package is installed; otherwise the flow moves on
                // to the finished dialog.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (forceCrossPromotion) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(R.string.game_process_laststep_dialog_title);
                                builder.setMessage(String.format(
                                        getMainActivity().getServerConfig().optString("process_laststep_dialog_text"),
                                        getMainActivity().getServerConfig().opt("keyword")));
                                builder.setCancelable(true);
                                builder.setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openCrossPromotion();
                                    }
                                });
                                builder.show();
                            } else {
                                showFinishedDialog();
                            }
                        } catch (Exception e) {
                            // Failures while building the dialog, for example after the fragment
                            // is detached, are only logged, and the flow stops here.
                            Log.e("error", e.getLocalizedMessage());
                        }
                    }
                }, 1500L);
            }
        }
    }

    /**
     * If neither provider can show an ad, it falls back to the start dialog so that generating can
     * still proceed. When AdMob shows, ctlwrInterstitial's onAdClosed opens the start dialog
     * instead.
     */
    public final void showCtLowerInterstitial() {
        boolean admobFailed;
        if ("admob".equals(getMainActivity().getAdProvider())) {
            if (getMainActivity().isAdmobDisabled() || !ctlwrInterstitial.isLoaded()) {
                admobFailed = true;
            } else {
                ctlwrInterstitial.show();
                admobFailed = false;
            }
        } else {
            admobFailed = false;
        }
        if (admobFailed || "adincube".equals(getMainActivity().getAdProvider())) {
            if (AdinCube.Interstitial.isReady(getMainActivity())) {
                AdinCube.Interstitial.show(getMainActivity());
            } else {
                showStartDialog();
            }
        }
    }

    public final void showFlowInterstitial() {
        boolean admobFailed;
        if ("admob".equals(getMainActivity().getAdProvider())) {
            if (getMainActivity().isAdmobDisabled() || !flowInterstitial.isLoaded()) {
                admobFailed = true;
            } else {
                flowInterstitial.show();
                admobFailed = false;
            }
        } else {
            admobFailed = false;
        }
        if (admobFailed || "adincube".equals(getMainActivity().getAdProvider())) {
            if (AdinCube.Interstitial.isReady(getMainActivity())) {
                // Must be set before show so that onAdHidden takes the flow branch; the AdMob path
                // needs no flag because flowInterstitial has its own listener.
                adincubePending = true;
                AdinCube.Interstitial.show(getMainActivity());
            } else {
                // With no ad to show, the flow skips straight to the finished dialog.
                showFinishedDialog();
            }
        }
    }

    public final void showFinishedDialog() {
        try {
            if (getMainActivity().isFakeMode()) {
                // In isFakeMode, 15 random hashtags are joined as "#tag " each, leaving a trailing
                // space, and the copy button puts that text on the clipboard before the rating
                // step.
                List<String> hashtags = AppUtils.getRandomHashtags(getActivity(), 15);
                String hashtagText = "";
                Iterator<String> iterator = hashtags.iterator();
                while (iterator.hasNext()) {
                    hashtagText = hashtagText + "#" + iterator.next() + " ";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.game_process_finished_dialog_title);
                builder.setMessage(hashtagText);
                builder.setCancelable(false);
                final String copiedText = hashtagText;
                builder.setPositiveButton(R.string.game_process_fake_dialog_copy_continue_button,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("hashtags", copiedText));
                        Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                        showRatingDialog();
                    }
                });
                currentDialog = builder.create();
                currentDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.game_process_finished_dialog_title);
                // The server text must contain one format placeholder, which is filled with the
                // "keyword" value.
                builder.setMessage(String.format(getMainActivity().getServerConfig().optString("process_finished_dialog_text"),
                        getMainActivity().getServerConfig().opt("keyword")));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showRatingDialog();
                    }
                });
                builder.show();
            }
        } catch (Exception e) {
        }
    }

    public final void showRatingDialog() {
        // "RATED" is written only by onPositiveButtonClicked, so after a positive answer later
        // runs skip the rating dialog; neutral and negative answers leave it unset.
        if (getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("RATED", false)) {
            showFinish();
        } else {
            String ratingText = getString(R.string.rating_dialog_text);
            if (rateIncentive) {
                ratingText = ratingText + "\n\n" + getMainActivity().getServerConfig().optString("rating_dialog_text_incentivation");
            }
            AppRatingDialog.Builder builder = new AppRatingDialog.Builder();
            // With forceRating the dialog starts at 5 stars and has no negative button; otherwise
            // it starts at 3 stars and can be dismissed negatively.
            if (forceRating) {
                builder.setDefaultRating(5);
            } else {
                builder.setDefaultRating(3);
                builder.setNegativeButtonText(R.string.rating_dialog_negative_btn);
            }
            builder.setTitle(R.string.rating_dialog);
            builder.setDescription(ratingText);
            builder.setPositiveButtonText(R.string.rating_dialog_positive_btn);
            builder.setCommentInputEnabled(false);
            builder.setCanceledOnTouchOutside(false);
            // One note per star, in order from 1 to 5.
            builder.setNoteDescriptions(Arrays.asList(new String[]{getString(R.string.rating_dialog_1_star),
                    getString(R.string.rating_dialog_2_star),
                    getString(R.string.rating_dialog_3_star),
                    getString(R.string.rating_dialog_4_star),
                    getString(R.string.rating_dialog_5_star)}));
            AppRatingDialog ratingDialog = builder.create(getActivity());
            // Makes the dialog deliver its answer to this fragment's RatingDialogListener methods
            // below.
            ratingDialog.setTargetFragment(this, 0);
            ratingDialog.show();
        }
    }

    public final void showLastStepDialog(boolean cancelable) {
        // getAvailableAdProvider may return null, and the activity decides whether that counts as
        // available.
        adProviderReady = getMainActivity().isAdProviderAvailable(getAvailableAdProvider());
        incentivesEnabled = incentivesEnabled || adProviderReady;
        // This branch requires crossPromotionPackage to be null, so its OK button always reaches
        // showFlowInterstitial; the message comes from a string resource instead of the server
        // text.
        if (!incentivesEnabled && crossPromotionPackage == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.game_process_laststep_dialog_title);
            builder.setMessage(getString(R.string.game_process_laststep_dialog_text_safe));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getMainActivity().getAnalytics().logEvent("INC_DIALOG_ACCEPTED", null);
                    if (crossPromotionPackage != null) {
                        openCrossPromotion();
                    } else {
                        showFlowInterstitial();
                    }
                }
            });
            currentDialog = builder.create();
            currentDialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.game_process_laststep_dialog_title);
            builder.setMessage(String.format(getMainActivity().getServerConfig().optString("process_laststep_dialog_text"),
                    getMainActivity().getServerConfig().opt("keyword")));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getMainActivity().getAnalytics().logEvent("INC_DIALOG_ACCEPTED", null);
                    if (crossPromotionPackage != null) {
                        openCrossPromotion();
                    } else {
                        showFlowInterstitial();
                    }
                }
            });
            // Only the repeated dialogs that follow a closed ad can be cancelled, and the empty
            // listener simply ends the chain there.
            if (cancelable) {
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
            currentDialog = builder.create();
            currentDialog.show();
        }
    }

    /**
     * Both bounds are inclusive: randomBetween(100, 1000) is nextInt(901) + 100, which gives
     * 100..1000.
     */
    public final int randomBetween(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    public final void addPoints(int points) {
        TextView pointsText = getView().findViewById(R.id.txtNewPoints);
        profile.setPoints(profile.getPoints() + points);
        // Shows the running total with a "+" prefix, not the points just added: flipping 500 and
        // then 1000 from zero displays "+1500".
        pointsText.setText("+" + String.valueOf(profile.getPoints()));
        pointsText.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Shake).duration(300L).playOn(getView().findViewById(R.id.txtNewPoints));
    }

    @Override
    public void onNeutralButtonClicked() {
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_NEUTRAL", null);
        // A neutral answer does not mark the app as rated, so the rating dialog appears again on
        // the next run.
        showFinish();
    }

    public static GameFragment newInstance(ProfileData profileData) {
        Bundle bundle = new Bundle();
        // Stored in the arguments bundle so that onCreateView can read the profile back, including
        // when the fragment is recreated.
        bundle.putSerializable("profileData", profileData);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        profile = (ProfileData) getArguments().getSerializable("profileData");
        return inflater.inflate(R.layout.layout_game, container, false);
    }

    @Override
    public void onNegativeButtonClicked() {
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_NEGATIVE", null);
        showFinish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All setup runs inside one try, so an exception logs "GAME_FRG_ERROR" and skips the
        // remaining steps, leaving later fields such as the card views and flags unset.
        try {
            ((TextView) ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView()
                    .findViewById(R.id.title)).setText("");
            TextView playLabel = getView().findViewById(R.id.txtPlayLabel);
            playLabel.setText(getString(R.string.game_flip_cards_text,
                    getMainActivity().getServerConfig().opt("keyword")));
            // The avatar, username and profile text are shown only when profile info exists;
            // Picasso shows a bordered default avatar while loading and on error.
            if (profile != null && profile.getProfileInfo() != null) {
                ImageView avatarImage = getView().findViewById(R.id.imgAvatarFinish);
                avatarImage.setVisibility(View.VISIBLE);
                RequestCreator request = Picasso.get().load(profile.getAvatarUrl());
                request.placeholder(CircleImageUtils.createBorderedCircle(R.drawable.avatar, getActivity(), 7));
                request.error(CircleImageUtils.createBorderedCircle(R.drawable.avatar, getActivity(), 7));
                request.fit();
                request.centerCrop();
                request.transform(new CircleTransform(7));
                request.into(avatarImage);
                TextView usernameText = getView().findViewById(R.id.txtUsernameFinish);
                usernameText.setVisibility(View.VISIBLE);
                usernameText.setText(profile.getUsername());
                TextView profileInfoText = getView().findViewById(R.id.txtProfileInfo);
                profileInfoText.setVisibility(View.VISIBLE);
                profileInfoText.setText(profile.getProfileInfo() + getString(R.string.profile_info_2,
                        getMainActivity().getServerConfig().opt("keyword")));
            }
            // Ads are initialised before the remote-config flags below are read; the ad setup does
            // not depend on them.
            initAds();
            restartButton = getView().findViewById(R.id.btnRestartProcess);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGenerateClick();
                }
            });
            // Stays disabled until checkCardsFlipped sees all three cards flipped.
            restartButton.setEnabled(false);
            Button playAgainButton = getView().findViewById(R.id.btnPlayAgain);
            playAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewardedVideo();
                }
            });
            // The play-again button is measured so that the restart button can take the same
            // width.
            playAgainButton.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            restartButton.setWidth(playAgainButton.getMeasuredWidth());
            ((ProgressBar) getMainActivity().findViewById(R.id.progressBar))
                    .getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            cardImage1 = getView().findViewById(R.id.imgCard1);
            cardImage1.setClickable(true);
            cardImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card1Flipped = true;
                    flipCard(cardImage1);
                }
            });
            cardImage2 = getView().findViewById(R.id.imgCard2);
            cardImage2.setClickable(true);
            cardImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card2Flipped = true;
                    flipCard(cardImage2);
                }
            });
            cardImage3 = getView().findViewById(R.id.imgCard3);
            cardImage3.setClickable(true);
            cardImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card3Flipped = true;
                    flipCard(cardImage3);
                }
            });
            // Each flag is true only when its remote value equals 1; the defaults make incEnabled,
            // forceRT and rateInc off, and ctLower, forceCross and promoEnabled on.
            incentivesEnabled = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "incEnabled",
                    Long.valueOf(0L)).longValue() == 1L;
            ctLowerEnabled = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "ctLower",
                    Long.valueOf(1L)).longValue() == 1L;
            crossPromotionPackage = RemoteConfigHelper.getString(getMainActivity().getRemoteConfig(),
                    "crossPromotion", null);
            // The configured package is replaced by the result of AppUtils.getPackageToPromote,
            // and a null result turns cross-promotion off.
            crossPromotionPackage = AppUtils.getPackageToPromote(crossPromotionPackage,
                    getMainActivity().getPackageManager());
            forceCrossPromotion = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "forceCross",
                    Long.valueOf(1L)).longValue() == 1L;
            forceRating = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "forceRT",
                    Long.valueOf(0L)).longValue() == 1L;
            redirectAppPackage = RemoteConfigHelper.getString(getMainActivity().getRemoteConfig(),
                    "appRedirect", null);
            rateIncentive = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "rateInc",
                    Long.valueOf(0L)).longValue() == 1L;
            promoEnabled = RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "promoEnabled",
                    Long.valueOf(1L)).longValue() == 1L;
            promoKey = RemoteConfigHelper.getString(getMainActivity().getRemoteConfig(), "promoKey", "");
            // isFakeMode overrides the remote values, turning off incentives, forced or
            // incentivised rating and promo codes.
            if (getMainActivity().isFakeMode()) {
                incentivesEnabled = false;
                forceRating = false;
                rateIncentive = false;
                promoEnabled = false;
            }
        } catch (Exception e) {
            try {
                Bundle errorBundle = new Bundle();
                errorBundle.putString("error", e.getMessage());
                getMainActivity().getAnalytics().logEvent("GAME_FRG_ERROR", errorBundle);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * roll 0..50 gives 500 points (51 of 100 values), 51..83 gives 1000 (33 values), and 84..99
     * gives 5000 (16 values).
     */
    public final void flipCard(ImageView card) {
        int roll = new Random().nextInt(100);
        int points;
        if (roll <= 50) {
            points = 500;
        } else if (roll > 50 && roll <= 83) {
            points = 1000;
        } else {
            points = 5000;
        }
        // The face drawable is looked up by name, so drawables named ic_card_500, ic_card_1000 and
        // ic_card_5000 must exist.
        card.setImageResource(getResources().getIdentifier("ic_card_" + points, "drawable",
                getActivity().getPackageName()));
        YoYo.with(Techniques.FlipInY).duration(700L).playOn(getView().findViewById(card.getId()));
        addPoints(points);
        // Making the card unclickable means each card scores once until resetCards restores it.
        card.setClickable(false);
        checkCardsFlipped();
    }

    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        getMainActivity().getAnalytics().logEvent("RATING_ANSWER_" + String.valueOf(rating), null);
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        editor.putBoolean("RATED", true);
        editor.apply();
        // A rating below "minRating" (default 4) gets a thank-you dialog and finishes without
        // opening the app page or showing a promo code.
        if (rating < RemoteConfigHelper.getLong(getMainActivity().getRemoteConfig(), "minRating", Long.valueOf(4L))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.rating_dialog_rated);
            builder.setMessage(R.string.rating_dialog_rated_text);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showFinish();
                }
            });
            builder.show();
        } else if (!promoEnabled) {
            IntentHelper.openAppPage(getActivity());
            showFinish();
        } else {
            String code = AppUtils.generatePromoCode();
            // With an empty promoKey the bare generated code is used; otherwise "-CODE-" in the
            // randomly picked template is replaced by it.
            String promoCode = "".equals(promoKey) ? code : pickRandomPromoKey().replace("-CODE-", code);
            String message = String.format(getMainActivity().getServerConfig().optString("rating_dialog_promo_text"), promoCode);
            SpannableString text = new SpannableString(message);
            try {
                // Bolds the last promoCode.length() characters, which is the code when the server
                // text ends with the placeholder; if the span fails, the text stays plain.
                text.setSpan(new StyleSpan(Typeface.BOLD), message.length() - promoCode.length(), message.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.rating_dialog_promo_title);
            builder.setMessage(text);
            builder.setCancelable(false);
            // The copy button puts the code on the clipboard, opens the app page and then
            // continues to showFinish.
            final String copiedCode = promoCode;
            builder.setPositiveButton(R.string.game_process_fake_dialog_copy_continue_button,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("code", copiedCode));
                    Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                    IntentHelper.openAppPage(getActivity());
                    showFinish();
                }
            });
            builder.show();
        }
    }
}
