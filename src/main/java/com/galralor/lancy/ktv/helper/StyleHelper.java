/*
 * Reads the UI style once from the system property persist.sys.ktv.ui_style, which defaults to 0,
 * and answers which of two styles applies. Aihua devices are always treated as the Win01 style. On
 * other devices, 0 means gallery and 1 means Win01, and any other value makes both checks false.
 */
package com.galralor.lancy.ktv.helper;

import android.content.Context;

import com.galralor.commons.aihua.AihuaUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;

public class StyleHelper {
    private static final String TAG = "StyleHelper";
    private static final boolean FORCE_TO_WIN01 = false;
    private static StyleHelper mInstance;
    private final int mUIStyle;

    public StyleHelper(Context context) {
        // Read only here, so a change to the property takes effect only after onDestroy and a new
        // getInstance.
        mUIStyle = SystemPropertiesUtils.getInt("persist.sys.ktv.ui_style", 0);
        LogUtils.debug(TAG, "UIStyle : " + mUIStyle);

    }

    public static StyleHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (StyleHelper.class) {
                mInstance = new StyleHelper(context);
            }
        }
        return mInstance;
    }

    public boolean isGalleryStyle() {
        if (AihuaUtils.isAihuaDevice()) {
            return false;
        }
        return mUIStyle == 0;
    }

    public boolean isWin01Style() {
        if (AihuaUtils.isAihuaDevice()) {
            return true;
        }
        return mUIStyle == 1;
    }

    public void onDestroy() {
        mInstance = null;
    }
}
