/*
 * Application startup logs its creation and then initializes the shared QiyiManager with the
 * application context.
 */
package com.galralor.desktop.base;

import android.app.Application;

import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.qiyi.QiyiManager;

public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "onCreate()......");
        QiyiManager.getInstance(this).init();
    }
}
