package com.galralor.commons.update;

import android.content.Context;
import android.content.Intent;

import com.galralor.commons.util.LogUtils;

/**
 * Starts an update of this app by the device's updater, which fetches, checks and installs the
 * newest version on its own.
 */
public class AppUpdateManager {

    private static final String TAG = AppUpdateManager.class.getSimpleName();

    public static final String ACTION_UPDATE_APP = "com.galralor.ACTION_UPDATE_APP";
    public static final String EXTRA_PACKAGE_NAME = "packageName";
    public static final String EXTRA_VERSION_CODE = "versionCode";

    private static volatile AppUpdateManager mInstance;

    private final Context mContext;

    private AppUpdateManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AppUpdateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new AppUpdateManager(context);
                }
            }
        }
        return mInstance;
    }

    public void updateApp() {
        LogUtils.info(TAG, "Request update of " + mContext.getPackageName());
        Intent intent = new Intent(ACTION_UPDATE_APP);
        intent.putExtra(EXTRA_PACKAGE_NAME, mContext.getPackageName());
        intent.putExtra(EXTRA_VERSION_CODE, com.galralor.commons.util.ApplicationUtils.getVersionCode(mContext));
        mContext.sendBroadcast(intent);
    }
}
