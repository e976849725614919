package com;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.fragments.Screens;

import free.musical.fans.followers.likes.hearts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void failedConfigLoadShowsErrorWhoseOkTriesAgain() throws Exception {
        String url = Screens.server(true);
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0);
        // Nothing listens on port 1.
        settings.edit().putString("serverUrl", "http://127.0.0.1:1").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog error = Screens.dialog(R.string.error);
        assertEquals(activity.getString(R.string.config_error), Screens.message(error));

        settings.edit().putString("serverUrl", url).commit();
        Screens.click(error, DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(() -> Screens.shown(activity, "loginFragment"));
        assertEquals("hearts", activity.getServerConfig().getString("keyword"));
    }
}
