/*
 * True when Build.BRAND or Build.MANUFACTURER, lowercased in the root locale, contains
 * BRAND_AIHUA; a null field counts as no match.
 */
package com.galralor.commons.aihua;

import android.os.Build;

import java.util.Locale;

/**
 * Boxes and pads made for the Aihua brand.
 */
public class AihuaUtils {

    private static final String BRAND_AIHUA = "aihua";

    public static boolean isAihuaDevice() {
        return contains(Build.BRAND) || contains(Build.MANUFACTURER);
    }

    private static boolean contains(String value) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(BRAND_AIHUA);
    }
}
