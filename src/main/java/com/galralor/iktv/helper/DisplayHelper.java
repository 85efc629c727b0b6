/*
 * Caches the default display's pixel width and height, read once through WindowManager when the
 * single instance is built. Later size or orientation changes are not reflected, because the
 * metrics are never read again.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayHelper {
    private static DisplayHelper mInstance;

    private WindowManager mWindowManager;
    private DisplayMetrics mDisplayMetrics;

    public DisplayHelper(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
    }

    /**
     * The first caller's Context is the one used to read the metrics.
     */
    public static DisplayHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DisplayHelper.class) {
                if (mInstance == null) {
                    mInstance = new DisplayHelper(context);
                }
            }
        }

        return mInstance;
    }

    public int getScreenWidth() {
        return mDisplayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return mDisplayMetrics.heightPixels;
    }
}
