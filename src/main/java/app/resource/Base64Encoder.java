package app.resource;

import android.util.Base64;

/**
 * Base64 for the Basic Authorization header.
 */
public abstract class Base64Encoder {

    /**
     * The Base64 of the bytes on one line, with no line breaks.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
