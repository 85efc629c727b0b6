/*
 * Loads one asset Typeface chosen by the system language and caches it in a shared instance.
 * onDestroy clears both the typeface and the instance, so the next getInstance and getTypeface
 * calls rebuild them.
 */
package com.galralor.commons.helper;

import android.content.Context;
import android.graphics.Typeface;

import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.LogUtils;

/**
 * 样式管理类
 *
 */
public class StyleManager {
    private static final String TAG = StyleManager.class.getSimpleName();

    private static volatile StyleManager mInstance;
    private final Context mContext;
    private Typeface mTypeface;

    public static final String FONT_CHINESE = "fonts/chinese.ttf";
    public static final String FONT_ENGLISH = "fonts/english.ttf";
    public static final String FONT_SOURCECODEPRO = "fonts/SourceCodePro.ttf";

    public static StyleManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (StyleManager.class) {
                if (mInstance == null) {
                    mInstance = new StyleManager(context);
                }
            }
        }
        return mInstance;
    }

    public StyleManager(Context context) {
        this.mContext = context;
    }

    /**
     * The first call picks the font: "zh" selects FONT_CHINESE and any other value, including
     * null, selects FONT_ENGLISH. Later language changes are not seen until onDestroy clears the
     * cache.
     */
    public Typeface getTypeface() {
        if (mTypeface == null) {
            String sysLanguage = ApplicationUtils.getSystemLanguage(mContext);
            LogUtils.debug(TAG, "System language: " + sysLanguage);

            if ("zh".equals(sysLanguage)) {
                mTypeface = Typeface.createFromAsset(mContext.getAssets(), FONT_CHINESE);
            } else {
                mTypeface = Typeface.createFromAsset(mContext.getAssets(), FONT_ENGLISH);
            }
        }

        return mTypeface;
    }

    /**
     * Clearing mInstance makes the next getInstance build a new manager with the caller's context.
     */
    public void onDestroy() {
        mTypeface = null;
        mInstance = null;
    }
}
