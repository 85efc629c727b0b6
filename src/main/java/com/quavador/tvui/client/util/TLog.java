/*
 * Static log wrapper. Its debug, info and warning calls check one shared flag before printing,
 * while error calls always print. The flag starts true and is a plain static field shared by every
 * caller, so one setIsPrint call silences or restores logging everywhere.
 */
package com.quavador.tvui.client.util;

import android.util.Log;

/**
 * Log of the TVUI client; the TVUI app switches it on and off through logSwitch. Errors are
 * always printed.
 */
public class TLog {

    private static boolean sIsPrint = true;

    public static void setIsPrint(boolean isPrint) {
        sIsPrint = isPrint;
    }

    public static void d(String tag, String msg) {
        if (sIsPrint) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sIsPrint) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sIsPrint) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
