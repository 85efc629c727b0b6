/*
 * Encrypts text with AES through the JCE and returns the cipher bytes as single-line Base64, or
 * null on any failure.
 */
package com.galralor.iktv.util.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of UTF-8 text; the cipher text travels as Base64. The key's UTF-8 bytes
 * must be 16, 24 or 32 long.
 */
public class AESUtils {

    private static final String ALGORITHM = "AES";

    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * Returns null when the text cannot be encrypted (e.g. a key of the wrong length).
     */
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            // The text is UTF-8 encoded before encryption and the result goes through Base64Utils,
            // so the output never contains line breaks.
            return Base64Utils.base64Encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Every exception, a bad key included, ends here, so callers must check the result for
            // null.
            e.printStackTrace();
            return null;
        }
    }
}
