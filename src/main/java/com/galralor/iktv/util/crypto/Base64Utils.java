/*
 * Thin wrappers over android.util.Base64 that encode and decode with NO_WRAP, so both directions
 * use the same single-line format.
 */
package com.galralor.iktv.util.crypto;

import android.util.Base64;

/**
 * Base64 without line breaks, as keys and cipher texts travel in one line.
 */
public class Base64Utils {

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
