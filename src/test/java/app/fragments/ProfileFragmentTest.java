/*
 * Checks the profile screen after logging in as alice: the info text built from the follower
 * count, the avatar, and a QR dialog whose code is decoded back with ZXing. It ends with the
 * restart button opening the game screen.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import free.musical.fans.followers.likes.hearts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void profileShowsInfoAndQrCodeAndOpensGame() throws Exception {
        Screens.server(true);
        MainActivity activity = Screens.logIn(Screens.login(), "alice", "profileFragment");
        assertEquals("This profile has 1,250 followers and is ready for more hearts.",
                Screens.text(activity, R.id.txtProfileInfo));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgAvatar)).getDrawable());

        activity.findViewById(R.id.shareQRButton).performClick();
        AlertDialog qr = Screens.dialog(R.string.qr_profile_title);
        assertEquals(activity.getString(R.string.qr_profile_message), Screens.message(qr));
        // The QR dialog's custom view is an ImageView that holds the code as a bitmap.
        Bitmap code = ((BitmapDrawable) ((ImageView) shadowOf(qr).getView()).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing reads luminance, so the ARGB pixels are copied out and binarized before decoding.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The encoded text is the server's profileUrl with -USERNAME replaced by the logged-in
        // name.
        assertEquals(LocalServer.config.getString("profileUrl").replace("-USERNAME", "alice"),
                new QRCodeReader().decode(image).getText());
        qr.dismiss();

        activity.findViewById(R.id.btnRestartProcess).performClick();
        Screens.waitFor(() -> Screens.shown(activity, "gameFragment"));
    }
}
