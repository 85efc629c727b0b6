/*
 * A singleton holding the application context. get reads through SystemPropertiesUtils.getString.
 * set turns the value into text and writes it through a new GalralorManager when
 * GalralorManager.getService() is non-null, and through SystemPropertiesUtils.set otherwise.
 */
package com.galralor.commons.helper;

import android.app.GalralorManager;
import android.content.Context;

import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;

/**
 * Reads system properties directly and writes them through the device's "galralor" service (an
 * app cannot set sys.* properties itself); without that service the write is handed to the
 * property broadcast.
 */
public class SystemPropertiesManager {

    private static final String TAG = SystemPropertiesManager.class.getSimpleName();

    private static volatile SystemPropertiesManager mInstance;

    private final Context mContext;

    private SystemPropertiesManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SystemPropertiesManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SystemPropertiesManager.class) {
                if (mInstance == null) {
                    mInstance = new SystemPropertiesManager(context);
                }
            }
        }
        return mInstance;
    }

    public String get(String key, String defValue) {
        return SystemPropertiesUtils.getString(key, defValue);
    }

    public void set(String key, Object value) {
        // String.valueOf turns any value into text, e.g. true becomes true, and a null value
        // becomes the text null.
        String val = String.valueOf(value);
        LogUtils.debug(TAG, "set property " + key + " = " + val);
        if (GalralorManager.getService() != null) {
            new GalralorManager(mContext).setProperty(key, val);
        } else {
            SystemPropertiesUtils.set(mContext, key, val);
        }
    }
}
