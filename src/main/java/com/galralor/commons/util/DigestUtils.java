/*
 * Computes a SHA-1 digest of a string's UTF-8 bytes and returns it as lower-case hexadecimal text,
 * two characters per byte.
 */
package com.galralor.commons.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes of data.
     */
    public static String sha1Hex(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255 before formatting, so a byte of -1
                // becomes 255 and prints as "ff". A 20-byte SHA-1 digest gives 40 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
