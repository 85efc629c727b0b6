/*
 * Reads the integer system property ro.galralor.ktv.score, defaulting to 0. Zero turns scoring
 * off, and 1 and 2 select the two modes tested below.
 */
package com.galralor.iktv.util;

import com.galralor.commons.util.SystemPropertiesUtils;

public class ScoreUtils {

    public static boolean supportScore() {
        return SystemPropertiesUtils.getInt("ro.galralor.ktv.score", 0) != 0;
    }

    public static int getScoreType() {
        return SystemPropertiesUtils.getInt("ro.galralor.ktv.score", 0);
    }

    public static boolean isScoreByRandom() {
        return SystemPropertiesUtils.getInt("ro.galralor.ktv.score", 0) == 1;
    }

    public static boolean isScoreByDsp() {
        return SystemPropertiesUtils.getInt("ro.galralor.ktv.score", 0) == 2;
    }
}
