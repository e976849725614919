/*
 * encode and decode invert each other for any text, since both use UTF-8.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of stored records: Base64 of UTF-8.
 */
public final class StringCodec {

    public static String encode(String text) {
        // NO_WRAP keeps the output on one line; "hi" encodes to "aGk=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        // Input that is not valid Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
