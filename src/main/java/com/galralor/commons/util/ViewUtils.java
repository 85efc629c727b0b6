/*
 * Small view helpers that read and set visibility as a boolean and read the size of the default
 * display in pixels.
 */
package com.galralor.commons.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

public class ViewUtils {

    /**
     * 由View的可见性输出布尔值<br>
     * 若view.getVisibility() == View.VISIBLE 则返回true， 否则返回false
     */
    public static boolean isVisible(View view) {
        if (view == null) {
            // Unlike setViewShown, which returns quietly, this method treats a null view as an
            // error.
            throw new RuntimeException("view is null");
        }
        return (view.getVisibility() == View.VISIBLE);
    }

    /**
     * 由布尔值设定View的可见性<br>
     * 若shown = true，则View的Visibility将设定为 View.VISIBLE 若shown = false,
     * 则View的Visibility将设定为 View.GONE
     */
    public static void setViewShown(boolean shown, View view) {
        if (null == view) {
            return;
        }

        // Hiding uses GONE, so the view also gives up its layout space. The checks skip
        // setVisibility when the view is already in the target state.
        if (shown) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (View.GONE != view.getVisibility()) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 得到屏幕分辨率
     */
    public static int[] getScreenParams(Activity activity) {
        int[] screenParams = new int[2];

        DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics from the activity's default display; the values are in raw pixels, not
        // density-independent units.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenParams[0] = dm.widthPixels;// 宽
        screenParams[1] = dm.heightPixels;// 高

        return screenParams;
    }

}
