/*
 * Reads Android system properties by calling the get method of android.os.SystemProperties through
 * reflection, then converts the string result to typed values with caller-supplied defaults. Every
 * typed getter goes through get, which returns null on any reflection failure. An empty or null
 * result falls back to the default. set does not go through reflection; it broadcasts an intent
 * carrying the key and value.
 */
package com.galralor.commons.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {

    /**
     * 读取系统变量值
     */
    public static String get(String key) {
        // The String array is passed as the Object[] argument list, so key becomes the only
        // argument. That is why getParamTypes looks for a one-parameter get.
        return (String) load("android.os.SystemProperties", "get",
                new String[] {
                    key
                });
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        String ret = get(key);
        // A property that is unset comes back empty, and a reflection failure comes back null.
        // Both cases give defValue.
        if (TextUtils.isEmpty(ret)) {
            ret = defValue;
        }

        return ret;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        boolean result = defValue;

        String ret = get(key);
        if (TextUtils.isEmpty(ret)) {
            result = defValue;
        } else {
            // parseBoolean returns true only for "true" in any case, so a value such as "1" or
            // "yes" yields false rather than the default.
            result = Boolean.parseBoolean(ret);
        }

        return result;
    }

    public static int getInt(String key, int defValue) {
        int result = defValue;

        String ret = get(key);
        if (!TextUtils.isEmpty(ret)) {
            try {
                // A value that does not parse, such as "abc" or a number beyond int range, is
                // printed and leaves defValue in place.
                result = Integer.parseInt(ret);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static long getLong(String key, long defValue) {
        long result = defValue;

        String ret = get(key);
        if (!TextUtils.isEmpty(ret)) {
            try {
                result = Long.parseLong(ret);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Deprecated
    public static void set(Context context, String key, String val) {
        Intent i = new Intent();
        i.setAction("com.galralor.ACTION_UPDATE_PROPERTY");
        i.putExtra("propertyKey", key);
        i.putExtra("propertyValue", val);
        context.sendBroadcast(i);
    }

    private static Object load(String clazzName, String methodName, Object[] params) {
        Object result = null;
        try {
            Class<?> clazz = Class.forName(clazzName);
            // Parameter types come from the declared method of that name taking as many arguments
            // as are given.
            Method method = clazz.getMethod(methodName, getParamTypes(clazz, methodName, params.length));
            method.setAccessible(true);
            // The receiver argument is ignored because the method is static. Any failure in lookup
            // or invocation ends in the catch, so callers see null.
            result = method.invoke(clazz, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static Class[] getParamTypes(Class<?> cls, String methodName, int count) {
        Class[] paramTypes = null;
        Method[] methods = cls.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            // Takes the first declared method with the given name and argument count. If several
            // overloads share that count, the choice follows the order getDeclaredMethods returns,
            // and that order is not specified.
            if (methods[i].getName().equals(methodName) && methods[i].getParameterTypes().length == count) {
                paramTypes = methods[i].getParameterTypes();
                break;
            }
        }
        return paramTypes;
    }
}
