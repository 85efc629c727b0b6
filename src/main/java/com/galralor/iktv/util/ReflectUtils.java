/*
 * Checks by reflection whether a class loads by name and whether a class declares a method of a
 * given name.
 */
package com.galralor.iktv.util;

import java.lang.reflect.Method;

public class ReflectUtils {

    public static boolean checkClass(String classPath) {
        @SuppressWarnings("rawtypes")
        Class clz = null;
        try {
            // Class.forName also initializes the class; a missing class prints its trace and
            // yields false.
            clz = Class.forName(classPath);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clz != null;
    }

    public static boolean checkMethod(@SuppressWarnings("rawtypes") Class clz, String method) {
        @SuppressWarnings("rawtypes")
        Method methods[] = clz.getDeclaredMethods();
        // Only methods declared on clz itself are searched, and any overload with the name
        // matches.
        for (Method me : methods) {
            if (method.equals(me.getName())) {
                return true;
            }
        }
        return false;
    }
}
