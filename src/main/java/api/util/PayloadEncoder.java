package api.util;

import api.model.config.AdData;
import app.util.StringCodec;

/**
 * The encoding of the payload's "p", "u" and "g" fields: Base64 of UTF-8.
 */
public final class PayloadEncoder {

    public static String encode(AdData profile, String text) {
        return StringCodec.encode(text);
    }
}
