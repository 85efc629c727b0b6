/*
 * Works out once, at construction, whether the device supports a second screen and which of three
 * dual-screen types applies. When support is on but no type is configured, the type is inferred
 * from the platform before the three type flags are derived. As a result, at most one flag is
 * true, and all are false without support. It also records whether a second screen is running and
 * lazily caches the GalralorManager service used for the HWC and HDMI switches, plus the language
 * check. onDestroy clears these caches and the singleton.
 */
package com.galralor.iktv.helper;

import android.app.GalralorManager;
import android.content.Context;
import android.os.Build;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.util.ReflectUtils;

/*
  获取硬件信息（包含双屏信息）。
 */

public class DeviceHelperer {

    private static final String TAG = DeviceHelperer.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DeviceHelperer mInstance;

    public static DeviceHelperer getInstance() {
        if (mInstance == null) {
            synchronized (DeviceHelperer.class) {
                if (mInstance == null) {
                    mInstance = new DeviceHelperer();
                }
            }
        }
        return mInstance;
    }

    private final boolean mSupportDualScreen; //是否支持双屏

    /**
     * Not final because the constructor may replace the configured value during inference.
     */
    private int mDualScreenType;          //双屏类型
    private final boolean mIsDualScreenMouse; //是否为鼠标双屏（类型 1）
    private final boolean mIsDualScreenCow;   //是否为牛配双屏（类型 2）
    private final boolean mIsDualScreenTiger; //是否为虎配双屏（类型 3）

    /**
     * Starts false and changes only through setDualScreenState.
     */
    private boolean mIsOnDualScreen; //是否正在作为第二屏使用

    /**
     * Filled on the first getGalralorManager call; while the lookup returns null it stays null and
     * is requested again next time.
     */
    private GalralorManager mGalralorManager;

    /**
     * Boxed so null can mean not yet computed.
     */
    private Boolean mIsChinese;

    /**
     * Public, so instances besides the singleton can be made, and each one rereads the device
     * configuration.
     */
    public DeviceHelperer() {
        mSupportDualScreen = DeviceUtils.isDualScreenEnable();
        mDualScreenType = DeviceUtils.getDualScreenType();
        LogUtils.debug(TAG, "===================== ===================== ==================== =============== ==============");
        LogUtils.debug(TAG, "===================== ===================== ==================== =============== ==============");
        LogUtils.debug(TAG, "== SupportDualScreen: " + mSupportDualScreen);
        LogUtils.debug(TAG, "== DualScreenType: " + mDualScreenType);
        LogUtils.debug(TAG, "===================== ===================== ==================== =============== ==============");
        LogUtils.debug(TAG, "===================== ===================== ==================== =============== ==============");
        // 支持双屏但未指定类型时，按平台推断双屏类型
        if (mSupportDualScreen && mDualScreenType == 0) {
            // A V40 board on API level 25 gets type 2 and any other supported device gets type 1;
            // type 3 is never inferred and comes only from the configured value.
            if (DeviceManager.isV40() && Build.VERSION.SDK_INT == 25) {
                mDualScreenType = 2;
            } else {
                mDualScreenType = 1;
            }
        }
        // Each flag needs support as well as the matching type, so a configured type without
        // support leaves all three false.
        mIsDualScreenMouse = mSupportDualScreen && 1 == mDualScreenType;
        mIsDualScreenCow = mSupportDualScreen && 2 == mDualScreenType;
        mIsDualScreenTiger = mSupportDualScreen && 3 == mDualScreenType;
        LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>  >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>>");
        LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>  >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>>");
        LogUtils.debug(TAG, ">> Final DualScreenType: " + mDualScreenType);
        LogUtils.debug(TAG, ">> Final IsDualScreenMouse: " + mIsDualScreenMouse);
        LogUtils.debug(TAG, ">> Final IsDualScreenCow: " + mIsDualScreenCow);
        LogUtils.debug(TAG, ">> Final IsDualScreenTiger: " + mIsDualScreenTiger);
        LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>  >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>>");
        LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>  >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>> >>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * 获取是否支持双屏
     * @return 是否支持双屏
     */
    public boolean isSupportDualScreen() {
        return mSupportDualScreen;
    }

    public boolean isNotSupportDualScreen() {
        return !mSupportDualScreen;
    }

    /**
     * 获取双屏类型
     * @return 双屏类型
     */
    public int getDualScreenType() {
        return mDualScreenType;
    }

    public boolean isDualScreenMouse() {
        return mIsDualScreenMouse;
    }

    public boolean isDualScreenCow() {
        return mIsDualScreenCow;
    }

    public boolean isDualScreenTiger() {
        return mIsDualScreenTiger;
    }

    public void setDualScreenState(boolean running) {
        mIsOnDualScreen = running;
    }

    public boolean IsOnDualScreen() {
        return mIsOnDualScreen;
    }

    /**
     * Calls nothing unless the service is present and ReflectUtils.checkMethod reports disableHWC
     * on GalralorManager; the flag is passed through unchanged.
     */
    public void disableHWC(Context context, boolean enable) {
        if (getGalralorManager(context) != null) {
            if (ReflectUtils.checkMethod(GalralorManager.class, "disableHWC")) {
                LogUtils.debug(TAG, enable ? "enable " : "disable  HWC........................");
                getGalralorManager(context).disableHWC(enable);
            }
        }
    }

    /**
     * Same guard as disableHWC, checking for the method name exactly as spelled on
     * GalralorManager.
     */
    public void setHDMIAlwaysOn(Context context, boolean enable) {
        LogUtils.debug(TAG, "setHDMIAllwaysOn: " + enable);
        if (getGalralorManager(context) != null) {
            if (ReflectUtils.checkMethod(GalralorManager.class, "setHDMIAllwaysOn")) {
                LogUtils.debug(TAG, "Do setHDMIAllwaysOn: " + enable);
                getGalralorManager(context).setHDMIAllwaysOn(enable);
            }
        }
    }

    /**
     * Looks up the service registered as "galralor" and caches the cast result, so the Context
     * only matters on the lookup call.
     */
    public GalralorManager getGalralorManager(Context context) {
        if (mGalralorManager == null) {
            mGalralorManager = (GalralorManager) context.getSystemService("galralor");
        }
        return mGalralorManager;
    }

    /**
     * Computed once and cached, so a later change of system language is not seen until onDestroy
     * clears the cache.
     */
    public boolean isChinese(Context context) {
        if (mIsChinese == null) {
            mIsChinese = "zh".equals(ApplicationUtils.getSystemLanguage(context));
        }
        return mIsChinese;
    }

    /**
     * After this, getInstance builds a fresh instance that rereads the dual-screen settings and
     * fetches the service and language again.
     */
    public void onDestroy() {
        this.mGalralorManager = null;
        this.mIsChinese = null;
        this.mInstance = null;
    }

}
