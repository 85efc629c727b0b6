/*
 * Stores and reads string, boolean and int values in one private SharedPreferences file named
 * "sp_ktv" through a lazily created singleton. Each accessor takes a Context only so the file can
 * be opened on first use, and later calls reuse the cached handle. Reads reject an empty key by
 * throwing, while writes skip it silently and commit with apply().
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPManager {

    private static SPManager mInstance;

    private SharedPreferences mSp;

    public static SPManager getInstance() {
        if (mInstance == null) {
            synchronized (SPManager.class) {
                if (mInstance == null) {
                    mInstance = new SPManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only the first Context passed in opens the file; later contexts are ignored while mSp is
     * cached.
     */
    private SharedPreferences getSp(Context context) {
        if (mSp == null) {
            mSp = context.getSharedPreferences("sp_ktv", Context.MODE_PRIVATE);
        }
        return mSp;
    }

    /**
     * A null or empty key throws RuntimeException here, whereas the put methods just return.
     */
    public String getString(Context context, String key, String defValue) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException();
        }
        return getSp(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // apply() writes to disk in the background, but the in-memory value is updated at once, so
        // a read right after sees it.
        getSp(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException();
        }
        return getSp(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public int getInt(Context context, String key, int defValue) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException();
        }
        return getSp(context).getInt(key, defValue);
    }

    public void putInt(Context context, String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getSp(context).edit().putInt(key, value).apply();
    }

    public void clear(Context context) {
        getSp(context).edit().clear().apply();
    }

    /**
     * Dropping the instance also discards the cached mSp; the next getInstance() builds a new
     * manager that reopens the file.
     */
    public void onDestroy() {
        mInstance = null;
    }

}
