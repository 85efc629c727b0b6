/*
 * Looks up Android resource IDs by type and name at run time, using reflection on the generated R
 * class instead of compile-time constants. Each lookup loads R, either from the context's package
 * or from an explicit class name. It scans R's nested classes for the one whose part after "$"
 * equals the resource type, then reads the named static field. Failures are printed and become 0
 * for single IDs or null for arrays.
 */
package com.galralor.commons.util;

import android.content.Context;
import android.text.TextUtils;

public class ResourceUtils {

    /**
     * 通过资源类型和名称获取资源ID
     */
    public static int getIdByName(Context context, String resType, String name) {
        int id = 0;
        // A null or empty type or name skips reflection and returns 0, which Android never assigns
        // as a real resource ID.
        if (!TextUtils.isEmpty(resType) && !TextUtils.isEmpty(name)) {
            try {
                Class<?>[] classes = Class.forName(context.getPackageName() + ".R")
                        .getClasses();
                Class<?> res = null;
                for (Class<?> rClazz : classes) {
                    // A nested class name such as "com.example.R$drawable" splits to "drawable" at
                    // index 1, and that part is compared with resType.
                    if (rClazz.getName().split("\\$")[1].equals(resType)) {
                        res = rClazz;
                        break;
                    }
                }
                if (res != null) {
                    try {
                        // A missing field throws NoSuchFieldException, which leaves id at 0. The
                        // argument to getInt is ignored because the field is static.
                        id = res.getField(name).getInt(res);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return id;
    }

    /**
     * 通过图片名称获取图片资源ID
     */
    public static int getDrawableIdByName(Context context, String drawableName) {
        // Fixes the type to "drawable", so only a null or empty name gives 0 before any reflection
        // runs.
        return getIdByName(context, "drawable", drawableName);
    }

    public static int getDimensionIdByName(Context context, String dimenName) {
        return getIdByName(context, "dimen", dimenName);
    }

    /**
     * 通过String名称获取String资源ID
     */
    public static int getStringIdByName(Context context, String name) {
        int id = 0;
        if (!TextUtils.isEmpty(name)) {
            // The empty check here repeats the one inside getIdByName; either way an empty name
            // returns 0.
            id = getIdByName(context, "string", name);
        }

        return id;
    }

    /**
     * 获取数据的资源ID(array)
     */
    public static int[] getIdArrayByName(Context context, String resType, String name) {
        int[] ids = null;
        if (!TextUtils.isEmpty(resType) && !TextUtils.isEmpty(name)) {
            try {
                Class<?>[] classes = Class.forName(context.getPackageName() + ".R")
                        .getClasses();
                Class<?> res = null;
                for (Class<?> rClazz : classes) {
                    if (rClazz.getName().split("\\$")[1].equals(resType)) {
                        res = rClazz;
                        break;
                    }
                }
                // Only array-valued fields qualify, such as the int arrays R holds under
                // styleable. An array of any other element type fails the cast below, and the
                // catch turns it into null.
                if (res != null && res.getField(name).get(res) != null
                        && res.getField(name).get(res).getClass().isArray()) {
                    ids = (int[]) res.getField(name).get(res);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ids;
    }

    /**
     * 通过R类名、资源类型和名称获取资源ID
     */
    public static int getIdByName(String className, String resType, String name) {
        // Takes a fully qualified R class name, so it can resolve resources of a package other
        // than the one a Context would supply. The matching rules are the same as in the Context
        // overload.
        int id = 0;

        if (!TextUtils.isEmpty(resType) && !TextUtils.isEmpty(name)) {
            try {
                Class<?>[] classes = Class.forName(className).getClasses();
                Class<?> res = null;
                for (Class<?> rClazz : classes) {
                    if (rClazz.getName().split("\\$")[1].equals(resType)) {
                        res = rClazz;
                        break;
                    }
                }
                if (res != null) {
                    try {
                        id = res.getField(name).getInt(res);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return id;
    }

}
