/*
 * Level-filtered wrapper around Android's Log that adds a shared prefix to every tag and drops any
 * message whose level is below one process-wide threshold. Each level has three forms: a plain
 * one-line method, a bannered variant that frames the message between separator lines, and a
 * collection variant that logs one line per element between BEGIN and END markers. Every method
 * reads the threshold from one static field, and only setLogLevel changes it, so a change takes
 * effect for all callers at once.
 */
package com.galralor.commons.util;

import android.util.Log;

import java.util.Collection;

public class LogUtils {

    /**
     * Levels rise in severity from 1 to 5. A call at a given level is written only when the
     * current threshold is less than or equal to that level.
     */
    public static final int LEVEL_VERBOSE = 0x01;

    public static final int LEVEL_DEBUG = 0x02;

    public static final int LEVEL_INFO = 0x03;

    public static final int LEVEL_WARN = 0x04;

    public static final int LEVEL_ERROR = 0x05;

    /**
     * Added in front of every caller tag, so a tag "Net" shows in logcat as "galralor-app-Net".
     */
    private static final String TAG_PREFIX = "galralor-app-";

    // 日志级别，默认为 LEVEL_INFO
    private static int mLogLevel = LEVEL_INFO;

    /**
     * No range check is made. A value above 5, such as 6, silences every method, and 0 or below
     * lets all levels through, just as LEVEL_VERBOSE does.
     */
    public static void setLogLevel(final int logLevel) {
        mLogLevel = logLevel;
    }

    public static void verbose(String tag, String msg) {
        // With the default threshold of 3 this test fails, so verbose output shows only after
        // setLogLevel(LEVEL_VERBOSE) or lower.
        if (mLogLevel <= LEVEL_VERBOSE)
            Log.v(TAG_PREFIX + tag, msg);
    }

    public static void verboseOB(String tag, String msg) {
        if (mLogLevel <= LEVEL_VERBOSE) {
            // Writes four separate entries at the same tag and level: a separator, the message
            // after "= ", a second separator and a spacer line. The message stands out in a busy
            // log this way.
            Log.v(TAG_PREFIX + tag, "==============================================================");
            Log.v(TAG_PREFIX + tag, "= " + msg);
            Log.v(TAG_PREFIX + tag, "==============================================================");
            Log.v(TAG_PREFIX + tag, "       ");
        }
    }

    public static void debug(String tag, String msg) {
        // Suppressed under the default threshold of 3; it needs LEVEL_DEBUG or lower.
        if (mLogLevel <= LEVEL_DEBUG)
            Log.d(TAG_PREFIX + tag, msg);
    }

    public static void debugOB(String tag, String msg) {
        if (mLogLevel <= LEVEL_DEBUG) {
            Log.d(TAG_PREFIX + tag, "==============================================================");
            Log.d(TAG_PREFIX + tag, "= " + msg);
            Log.d(TAG_PREFIX + tag, "==============================================================");
            Log.d(TAG_PREFIX + tag, "       ");
        }
    }

    public static void info(String tag, String msg) {
        // The lowest level shown by default, because the threshold starts at LEVEL_INFO.
        if (mLogLevel <= LEVEL_INFO)
            Log.i(TAG_PREFIX + tag, msg);
    }

    public static void infoOB(String tag, String msg) {
        if (mLogLevel <= LEVEL_INFO) {
            Log.i(TAG_PREFIX + tag, "==============================================================");
            Log.i(TAG_PREFIX + tag, "= " + msg);
            Log.i(TAG_PREFIX + tag, "==============================================================");
            Log.i(TAG_PREFIX + tag, "       ");
        }
    }

    public static void warn(String tag, String msg) {
        if (mLogLevel <= LEVEL_WARN)
            Log.w(TAG_PREFIX + tag, msg);
    }

    public static void warnOB(String tag, String msg) {
        if (mLogLevel <= LEVEL_WARN) {
            Log.w(TAG_PREFIX + tag, "==============================================================");
            Log.w(TAG_PREFIX + tag, "= " + msg);
            Log.w(TAG_PREFIX + tag, "==============================================================");
            Log.w(TAG_PREFIX + tag, "       ");
        }
    }

    public static void error(String tag, String msg) {
        // Only a threshold above 5 suppresses error output.
        if (mLogLevel <= LEVEL_ERROR)
            Log.e(TAG_PREFIX + tag, msg);
    }

    public static void errorOB(String tag, String msg) {
        if (mLogLevel <= LEVEL_ERROR) {
            Log.e(TAG_PREFIX + tag, "==============================================================");
            Log.e(TAG_PREFIX + tag, "= " + msg);
            Log.e(TAG_PREFIX + tag, "==============================================================");
            Log.e(TAG_PREFIX + tag, "       ");
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        // The exception's own message is appended after ", error msg: ", and it prints as "null"
        // when the exception carries none.
        if (mLogLevel <= LEVEL_ERROR)
            Log.e(TAG_PREFIX + tag, msg + ", error msg: " + e.getMessage());
        // This runs whatever the threshold is, so the stack trace reaches standard error even when
        // the log line above is suppressed.
        e.printStackTrace();
    }

    /**
     * Gives the same output as the Throwable overload. Java picks this overload for Exception
     * arguments because Exception is the more specific type.
     */
    public static void error(String tag, String msg, Exception e) {
        if (mLogLevel <= LEVEL_ERROR)
            Log.e(TAG_PREFIX + tag, msg + ", error msg: " + e.getMessage());
        e.printStackTrace();
    }

    /**
     * A null or empty collection logs as one line ending in "[empty Collection]". Otherwise it
     * writes a BEGIN header with the size, one "* "-prefixed line per element in iteration order,
     * and an END footer with the size again, so three elements give five entries.
     */
    public static void debugCollections(String tag, String msg, Collection group) {
        if (mLogLevel <= LEVEL_DEBUG) {
            if (null == group || group.isEmpty()) {
                Log.d(TAG_PREFIX + tag, msg + "[empty Collection]");
            } else {
                Log.d(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] BEGIN ************************************************************************************");
                for (Object element : group) {
                    Log.d(TAG_PREFIX + tag, "* " + element.toString());
                }
                Log.d(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] END  **************************************************************************************");
            }
        }
    }

    /**
     * Same layout as debugCollections, but at info level, so it shows under the default threshold.
     */
    public static void infoCollections(String tag, String msg, Collection group) {
        if (mLogLevel <= LEVEL_INFO) {
            if (null == group || group.isEmpty()) {
                Log.i(TAG_PREFIX + tag, msg + "[empty Collection]");
            } else {
                Log.i(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] BEGIN ************************************************************************************");
                for (Object element : group) {
                    Log.i(TAG_PREFIX + tag, "* " + element.toString());
                }
                Log.i(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] END  **************************************************************************************");
            }
        }
    }

    /**
     * Same layout as debugCollections, written at warn level.
     */
    public static void warnCollections(String tag, String msg, Collection group) {
        if (mLogLevel <= LEVEL_WARN) {
            if (null == group || group.isEmpty()) {
                Log.w(TAG_PREFIX + tag, msg + "[empty Collection]");
            } else {
                Log.w(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] BEGIN ************************************************************************************");
                for (Object element : group) {
                    Log.w(TAG_PREFIX + tag, "* " + element.toString());
                }
                Log.w(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] END  **************************************************************************************");
            }
        }
    }

    /**
     * Same layout as debugCollections, written at error level, so only a threshold above 5 hides
     * it.
     */
    public static void errorCollections(String tag, String msg, Collection group) {
        if (mLogLevel <= LEVEL_ERROR) {
            if (null == group || group.isEmpty()) {
                Log.e(TAG_PREFIX + tag, msg + "[empty Collection]");
            } else {
                Log.e(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] BEGIN ************************************************************************************");
                for (Object element : group) {
                    Log.e(TAG_PREFIX + tag, "* " + element.toString());
                }
                Log.e(TAG_PREFIX + tag,
                        msg + "[" + group.size() + "] END  **************************************************************************************");
            }
        }
    }

}
