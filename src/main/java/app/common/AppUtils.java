/*
 * Static helpers over the private "SETTINGS" preferences and the app's resources. They cover the
 * server address, the privacy and flow flags, the privacy page address, a shuffled pick of
 * hashtags, the installed-package check behind promotion, random promo codes and QR bitmaps.
 * Nothing here resets either flag to false once it is set. getPrivacyUrl builds on getServerUrl,
 * so a stored serverUrl moves the privacy page along with the server.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import free.musical.fans.followers.likes.hearts.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stored choices, the server's address, hashtags, installed packages, promo codes and QR codes.
 */
public class AppUtils {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /**
     * Every helper opens this same file, so a value written by one helper is read by the others.
     */
    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    /** The app's server: the "serverUrl" setting, else the server_url resource. */
    public static String getServerUrl(Context context) {
        return settings(context).getString("serverUrl", context.getString(R.string.server_url));
    }

    public static void setPrivacyAccepted(Context context) {
        // apply() updates the in-memory value at once and writes to disk in the background, so
        // isPrivacyAccepted sees true immediately.
        settings(context).edit().putBoolean("PRIVACY_ACCEPTED", true).apply();
    }

    public static boolean isPrivacyAccepted(Context context) {
        return settings(context).getBoolean("PRIVACY_ACCEPTED", false);
    }

    public static void setFlowFinished(Context context) {
        settings(context).edit().putBoolean("FLOW_FINISHED", true).apply();
    }

    public static boolean isFlowFinished(Context context) {
        return settings(context).getBoolean("FLOW_FINISHED", false);
    }

    public static String getPrivacyUrl(Context context) {
        // "/privacy.html" is appended to the server value exactly as stored; no slash is inserted
        // or removed.
        return getServerUrl(context) + "/privacy.html";
    }

    /** Up to {@code count} hashtags of the hashtags array, in random order. */
    public static List<String> getRandomHashtags(Context context, int count) {
        // Copying into an ArrayList gives a list of its own to shuffle and slice.
        List<String> hashtags = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.hashtags)));
        Collections.shuffle(hashtags);
        // Math.min caps the count at the array size: asking 10 of 6 hashtags returns all 6, and 0
        // returns an empty list. A negative count makes subList throw IndexOutOfBoundsException.
        return hashtags.subList(0, Math.min(count, hashtags.size()));
    }

    /** The configured package, or null when none is configured or it is already installed. */
    public static String getPackageToPromote(String packageName, PackageManager packageManager) {
        // A null name gives null without asking the PackageManager.
        return packageName == null || isPackageInstalled(packageName, packageManager) ? null : packageName;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Eight random letters and digits, without the look-alikes 0, O, 1 and I. */
    public static String generatePromoCode() {
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Each of the 8 characters is drawn uniformly from the 32 in CODE_CHARS, giving 32^8 =
            // 2^40 possible codes.
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    public static Bitmap createQrBitmap(String text) {
        try {
            // The writer is asked for 512 by 512, and the loops below read the matrix's own width
            // and height rather than assuming that size.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: pixel (x, y) lands at y * width + x, so (3, 2) in a 512-wide
                    // matrix is index 1027.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // The checked WriterException is rethrown unchecked, so callers see
            // IllegalArgumentException for text the encoder rejects.
            throw new IllegalArgumentException(e);
        }
    }
}
