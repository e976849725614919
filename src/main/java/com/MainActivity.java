package com;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.AppUtils;
import app.common.RemoteConfigHelper;
import app.fragments.LoginFragment;
import app.fragments.PrivacyFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import free.musical.fans.followers.likes.hearts.R;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Launcher activity: shows the privacy screen until it is accepted, then loads the server config
 * and shows the login screen. The fragments read the config's texts and flags through it.
 */
public class MainActivity extends AppCompatActivity {
    private FirebaseAnalytics analytics;
    private JSONObject serverConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(R.layout.action_bar_title);
        if (AppUtils.isPrivacyAccepted(this)) {
            loadServerConfig();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new PrivacyFragment(), "privacyFragment").commit();
        }
    }

    /** Fetches the server config on a background thread, then shows the login screen. */
    public void loadServerConfig() {
        final String url = AppUtils.getServerUrl(this);
        new Thread(() -> {
            try (Response response = RemoteConfigHelper.get(url + "/config.json")) {
                final JSONObject config = new JSONObject(response.body().string());
                runOnUiThread(() -> {
                    serverConfig = config;
                    RemoteConfigHelper.serverUrl = url;
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragmentContainer, new LoginFragment(), "loginFragment").commit();
                });
            } catch (Exception e) {
                runOnUiThread(() -> new AlertDialog.Builder(this).setTitle(R.string.error)
                        .setMessage(R.string.config_error).setCancelable(false)
                        .setPositiveButton(R.string.ok, (dialog, which) -> loadServerConfig()).show());
            }
        }).start();
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    /** The server config: "keyword", the dialog texts and the flags below. */
    public JSONObject getServerConfig() {
        return serverConfig;
    }

    /** The flags that RemoteConfigHelper reads; they sit in the server config. */
    public JSONObject getRemoteConfig() {
        return serverConfig;
    }

    /** The ad provider that the server config names ("admob" or the game's ad SDK facade). */
    public String getAdProvider() {
        return serverConfig.optString("adProvider", "admob");
    }

    public boolean isAdmobDisabled() {
        return serverConfig.optBoolean("admobDisabled");
    }

    public boolean isFakeMode() {
        return serverConfig.optBoolean("fakeMode");
    }

    public boolean shouldCheckProfile() {
        return serverConfig.optBoolean("checkProfile", true);
    }

    public boolean isNotWorkingHelpHidden() {
        return serverConfig.optBoolean("hideNotWorkingHelp");
    }

    public boolean isAdProviderAvailable(String provider) {
        return provider != null;
    }

    public void notifyAdLeftApplication() {
        analytics.logEvent("AD_LEFT_APPLICATION", null);
    }

    public AdUnitIds getAdUnitIds() {
        return new AdUnitIds();
    }

    /** The AdMob ad unit ids of the server config. */
    public class AdUnitIds {
        public String getRewardedVideoId() {
            return serverConfig.optString("rewardedVideoId");
        }

        public String getInterstitialId() {
            return serverConfig.optString("interstitialId");
        }
    }
}
