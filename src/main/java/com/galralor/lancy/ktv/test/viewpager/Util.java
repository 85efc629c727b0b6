/*
 * Converts dp to whole pixels by display density, rounding half up for positive values; for
 * example, 3 dp at density 1.5 gives 5.
 */
package com.galralor.lancy.ktv.test.viewpager;

import android.content.Context;

public class Util {

    public static int Dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
