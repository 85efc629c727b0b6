/*
 * Wraps android.util.Log behind one shared static threshold and adds a fixed prefix to every tag.
 * A message goes out only when the current threshold is at or below that message's own level, and
 * the threshold can be read and changed at any time. An extra helper dumps a whole collection to
 * the debug log, framed by header and footer lines that carry the element count.
 */
package com.galralor.lancy.ai.util;

import android.util.Log;

import java.util.Collection;

public class LogUtils {
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 5;

    private static final String TAG_PREFIX = "galralor-app-";
    /**
     * Starts at verbose (1), so every level is logged until setLogLevel raises it.
     */
    private static int logLevel = LEVEL_VERBOSE;

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * Any int is accepted. For example, 3 suppresses v and d but keeps i, w and e, and 6
     * suppresses everything.
     */
    public static void setLogLevel(int logLevel) {
        LogUtils.logLevel = logLevel;
    }

    public static void v(String tag, String msg) {
        if (logLevel <= LEVEL_VERBOSE) {
            Log.v(TAG_PREFIX + tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (logLevel <= LEVEL_DEBUG) {
            Log.d(TAG_PREFIX + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logLevel <= LEVEL_INFO) {
            Log.i(TAG_PREFIX + tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= LEVEL_WARN) {
            Log.w(TAG_PREFIX + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= LEVEL_ERROR) {
            Log.e(TAG_PREFIX + tag, msg);
        }
    }

    /**
     * t must be non-null. Its stack trace is printed even when the threshold suppresses the log
     * line.
     */
    public static void e(String tag, String msg, Throwable t) {
        if (logLevel <= LEVEL_ERROR) {
            Log.e(TAG_PREFIX + tag, msg + ", error msg: " + t.getMessage());
        }
        t.printStackTrace();
    }

    public static void debugCollections(String tag, String title, Collection collection) {
        // Does nothing for a null or empty collection. Each element must be non-null because
        // toString is called on it.
        if (logLevel <= LEVEL_DEBUG && collection != null && !collection.isEmpty()) {
            Log.d(TAG_PREFIX + tag, title + "[" + collection.size() + "] BEGIN **************************************************");
            for (Object o : collection) {
                Log.d(TAG_PREFIX + tag, "* " + o.toString());
            }
            Log.d(TAG_PREFIX + tag, title + "[" + collection.size() + "] END  ****************************************************");
        }
    }
}
