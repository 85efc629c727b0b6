/*
 * Runs once when the process starts and sets the shared log threshold, then starts analytics. A
 * debug flag from DeviceUtils, or a "<package>-DEBUG" file on external storage, forces verbose
 * logging. Without either, the level stored by CommonManager applies.
 */
package com.galralor.lancy.ktv;

import android.os.Build;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.helper.CommonManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

public class IKTVApp extends MultiDexApplication {
    private static final boolean UM_ENABLE = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // A "<package>-DEBUG" file on external storage turns on verbose logging
        if (DeviceUtils.printAllLog()) {
            LogUtils.setLogLevel(LogUtils.LEVEL_VERBOSE);
        } else {
            File debugFile = new File(Environment.getExternalStorageDirectory(), getPackageName() + "-DEBUG");
            if (debugFile.exists()) {
                LogUtils.setLogLevel(LogUtils.LEVEL_VERBOSE);
            } else {
                // Fallback when no debug switch is present: the level stored by CommonManager.
                LogUtils.setLogLevel(CommonManager.getInstance(this).getLogLevel());
            }
        }

        // UM_ENABLE is a compile-time true, so analytics always starts.
        if (UM_ENABLE) {
            // The app key comes from resources, the device model goes in the channel argument, the
            // device is registered as a box type, and no push secret is passed.
            UMConfigure.init(IKTVApp.this, getResources().getString(R.string.config_umengAppKey), Build.MODEL, UMConfigure.DEVICE_TYPE_BOX, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }
}
