/*
 * Decides whether the app runs in an expected environment: the build host name must start with a
 * fixed prefix, and the device's MAC address, with no separators, must start with a prefix chosen
 * by whether it came from ethernet or wifi.
 */
package com.galralor.iktv.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.galralor.commons.util.DeviceUtils;

public class ApplicationUtils {

    private static final String TAG = ApplicationUtils.class.getSimpleName();

    private static final boolean DEBUG_CHECK = false;

    public static boolean checkEnvironment(Context context) {
        if (!Build.HOST.startsWith("build-server.example")) {
            return false;
        }
        // 1 = ethernet MAC, 0 = wifi MAC
        int type = 1;
        // Ethernet is tried first and wifi only when it yields nothing; if both are empty the
        // check fails.
        String macStr = DeviceUtils.getEthernetMacBySeparator("");
        if (TextUtils.isEmpty(macStr)) {
            macStr = DeviceUtils.getWifiMacBySeparator(context, "");
            type = 0;
        }
        if (TextUtils.isEmpty(macStr)) {
            return false;
        }
        String macPrefix;
        if (type == 1) {
            macPrefix = "0A0A";
        } else {
            macPrefix = "0C0A";
        }
        // The MAC is upper-cased first, so lower-case hex digits still match the upper-case
        // prefixes.
        if (!macStr.toUpperCase().startsWith(macPrefix)) {
            return false;
        }
        return true;
    }


}
