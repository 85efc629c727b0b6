/*
 * Reports whether the device's brand system property equals the expected brand value.
 */
package com.galralor.commons.zvt;

import android.content.Context;

import com.galralor.commons.helper.SystemPropertiesManager;

public class ZvtUtils {

    public static boolean isZvtDevice(Context context) {
        // Calling equals on the constant keeps a null property result from throwing; it simply
        // yields false.
        return ZvtConstants.ZVT_BRADN_VALUE.equals(SystemPropertiesManager.getInstance(context)
                .get(ZvtConstants.ZVT_BRADN_PROP, ""));
    }
}
