/*
 * Returns, as a one-character string, the character whose code is one above the first character of
 * the input; an empty string throws.
 */
package com.galralor.iktv.wxapi;

public class StringUtils {

    public static String getNextChineseCharacter(String string) {
        char[] characters = string.toCharArray();
        String hexString = Integer.toHexString(characters[0] + 1);
        if (hexString.length() <= 2) {
            hexString = "00" + hexString;
        }
        return String.valueOf((char) Integer.parseInt(hexString, 16));
    }

}
