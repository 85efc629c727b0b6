/*
 * One helper that converts dp to device pixels.
 */
package com.galralor.commons.util;

import android.content.Context;

public class CalculateUtils {

    /**
     * dp to pixels for the context's display, rounded.
     */
    public static int Dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3dp at density 1.5 is 4.5, which gives
        // 5.
        return (int) (dp * density + 0.5f);
    }
}
