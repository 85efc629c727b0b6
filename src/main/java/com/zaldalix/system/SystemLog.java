package com.zaldalix.system;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Static logging front end that prefixes every tag with "SSP-" and drops messages whose level
 * number is above mLogLevel, so a higher mLogLevel prints more.
 */
public class SystemLog {
    //output level to filter
    public static final int LOG_LEVEL_ERROR = 1;
    /**
     * Levels rise with verbosity: a message of level N is printed only when mLogLevel is at least
     * N.
     */
    public static final int LOG_LEVEL_WARN  = 2;
    public static final int LOG_LEVEL_INFO  = 3;
    public static final int LOG_LEVEL_DEBUG = 4;
    public static final int LOG_LEVEL_VERBOSE = 5;

    /**
     * Tags are joined with this prefix, so tag "Motor" is logged as "SSP-Motor".
     */
    private static final String TAG_PREFIX = "SSP-";
    //change the level to filter the log you want print, log high export level than mLogLevel
    private static int mLogLevel = LOG_LEVEL_DEBUG;

    /**
     * to wrtie error information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     */
    public static void e(String tag, String msg) {
        // Error is level 1, so it prints at every level from 1 up; at the default of 4 it always
        // prints.
        if(mLogLevel >= LOG_LEVEL_ERROR) {
            Log.e(TAG_PREFIX + tag, msg);
        }
    }

    /**
     * to wrtie warning information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     */
    public static void w(String tag, String msg) {
        // Warning prints when mLogLevel is 2 or higher.
        if(mLogLevel >= LOG_LEVEL_WARN) {
            Log.w(TAG_PREFIX + tag, msg);
        }
    }

    /**
     * to wrtie info information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     */
    public static void i(String tag, String msg) {
        // Info prints when mLogLevel is 3 or higher.
        if(mLogLevel >= LOG_LEVEL_INFO) {
            Log.i(TAG_PREFIX + tag, msg);
        }
    }

    /**
     * to wrtie debug information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     */
    public static void d(String tag, String msg) {
        // Debug prints only when mLogLevel is 4 or 5; all the object-dumping overloads end here,
        // so they follow this same filter.
        if(mLogLevel >= LOG_LEVEL_DEBUG) {
            Log.d(TAG_PREFIX + tag, msg);
        }
    }

    /**
     * to wrtie force information, no log level filter
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     */
    public static void f(String tag, String msg) {
        // Bypasses mLogLevel entirely but still writes at Android debug priority under the
        // prefixed tag.
        Log.d(TAG_PREFIX + tag, msg);
    }

    /**
     * to wrtie debug information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     * @param map: map object want to print
     */
    public static void d(String tag, String msg, Map<String, String> map) {
        // Returns before building the string, so the map is not walked when debug output is
        // filtered.
        if(mLogLevel < LOG_LEVEL_DEBUG) {
            return;
        }

        if (map != null) {
            //find value of every key in map
            Set set = map.keySet();
            Object key;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                key = iterator.next();
                // Each entry is appended as "[key:value]", e.g. {a=1} turns "x" into "x[a:1]";
                // order follows the map's key iteration.
                msg = msg + "[" + key + ":" + map.get(key) + "]";
            }
        } else {
            // A null map appends the text "null" right after msg with no separator.
            msg = msg + "null";
        }

        SystemLog.d(tag, msg);
    }

    /**
     * to write debug information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     * @param cursor: cursor want to print all information in cursor
     */
    public static void d(String tag, String msg, Cursor cursor) {
        // Returns before touching the cursor, so its position is left unchanged when debug output
        // is off.
        if(mLogLevel < LOG_LEVEL_DEBUG) {
            return;
        }

        if (cursor != null) {
            try {
                int count = cursor.getCount();
                // The count is appended only when there are two or more rows; an empty or
                // single-row cursor shows no count.
                if (count > 1) msg = msg + "{count:" + count + "}";

                // Only the first row is dumped, and this moves the cursor to it, so callers
                // reading afterwards start from row 0.
                if (cursor.moveToFirst()) {
                    String[] columns = cursor.getColumnNames();
                    for (String columnName : columns) {
                        String columnValue = null;
                        int columnIndex = cursor.getColumnIndex(columnName);
                        switch (cursor.getType(columnIndex)) {
                            case Cursor.FIELD_TYPE_BLOB:
                                // A blob is shown as the array's object string, not its bytes.
                                columnValue = String.valueOf(cursor.getBlob(columnIndex));
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                columnValue = String.valueOf(cursor.getFloat(columnIndex));
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                // Integer columns are read with getInt, so values outside the
                                // 32-bit range are shown truncated.
                                columnValue = String.valueOf(cursor.getInt(columnIndex));
                                break;
                            case Cursor.FIELD_TYPE_STRING:
                                columnValue = cursor.getString(columnIndex);
                                break;
                            case Cursor.FIELD_TYPE_NULL:
                                columnValue = null;
                                break;
                            default:
                                break;
                        }
                        // A null or unmatched column type shows as "[name:null]".
                        msg = msg + "[" + columnName + ":" + columnValue + "]";
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the cursor is swallowed; the message is still logged
                // with "Exception" appended.
                e.printStackTrace();
                msg = msg + "Exception";
            }
        } else {
            msg = msg + "null";
        }

        SystemLog.d(tag, msg);
    }

    /**
     * to write debug information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     * @param values: ContentValue object want to print
     */
    public static void d(String tag, String msg, ContentValues values) {
        if(mLogLevel < LOG_LEVEL_DEBUG) {
            return;
        }

        if (values != null) {
            Set<Map.Entry<String, Object>> set = values.valueSet();
            // Both the set and iterator are null-checked and null entries skipped, so a partial
            // ContentValues still logs.
            if (set != null) {
                Iterator<Map.Entry<String, Object>> iterator = set.iterator();
                if (iterator != null) {
                    Map.Entry<String, Object> entry;
                    while (iterator.hasNext()) {
                        entry = iterator.next();
                        if (entry == null) continue;
                        msg = msg + "[" + entry.getKey() + ":" + entry.getValue() + "]";
                    }
                }
            }
        } else {
            msg = msg + "null";
        }
        SystemLog.d(tag, msg);
    }

    /**
     * to write debug information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     * @param bundle: bundle object want to print
     */
    public static void d(String tag, String msg, Bundle bundle) {
        if(mLogLevel < LOG_LEVEL_DEBUG) {
            return;
        }

        if (bundle != null) {
            Set set = bundle.keySet();
            Object key;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                key = iterator.next();
                // Keys are cast to String, as Bundle keys are strings; values come through the
                // object getter.
                msg = msg + "[" + key + ":" + bundle.get((String)key) + "]";
            }
        } else {
            msg = msg + "null";
        }
        SystemLog.d(tag, msg);
    }

    /**
     * to write debug information
     *
     * @param tag: tag for different diver
     * @param msg: messages want to print
     * @param intent: intent object want to print
     */
    public static void d(String tag, String msg, Intent intent) {
        if(mLogLevel < LOG_LEVEL_DEBUG) {
            return;
        }

        if (intent != null) {
            // The action string is appended with no separator; a null action appends "null".
            msg = msg + intent.getAction();
            Bundle bundle = intent.getExtras();
            // An intent without extras logs only msg plus its action.
            if (bundle != null) {
                Set set = bundle.keySet();
                Object key;
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    msg = msg + "[" + key + ":" + bundle.get((String)key) + "]";
                }
            }
        } else {
            msg = msg + "null";
        }

        SystemLog.d(tag, msg);
    }
}
