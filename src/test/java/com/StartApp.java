/*
 * Starts the app against LocalServer as a user would and records its first screen. The visible
 * texts go to standard output, and the whole window is drawn into target/screen.png. Native
 * graphics mode makes Robolectric render real pixels into the bitmap.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;

/**
 * Starts the app as a user would: the stand-in server, then MainActivity; prints the first screen's
 * texts and draws it into target/screen.png. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String url = LocalServer.start();
        // Only the server URL is stored, so privacy acceptance stays unset and the first screen is
        // the one a new user sees.
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0).edit()
                .putString("serverUrl", url).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, so the first screen is in place before it is
        // printed and drawn.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Server " + url + "; screen in target/screen.png");
    }

    private static void print(View view) {
        // Only TextViews that are shown, with every ancestor visible too, are printed; the walk
        // still descends into hidden groups.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
