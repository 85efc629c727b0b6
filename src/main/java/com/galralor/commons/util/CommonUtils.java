/*
 * Sends the install request as a plain broadcast, so any receiver registered for
 * ACTION_INSTALL_PACKAGE gets the APK paths under EXTRA_APKS.
 */
package com.galralor.commons.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class CommonUtils {

    /**
     * Asks the device's installer to install the APK files silently; it answers with an
     * install broadcast carrying "packageName" and "file".
     */
    public static final String ACTION_INSTALL_PACKAGE = "com.galralor.ACTION_INSTALL_PACKAGE";
    public static final String EXTRA_APKS = "apks";

    public static void sendInstallPackageBroadcast(Context context, ArrayList<String> apks) {
        Intent intent = new Intent(ACTION_INSTALL_PACKAGE);
        // These are file paths, not Uris, so the receiver must read them as a string list.
        intent.putStringArrayListExtra(EXTRA_APKS, apks);
        context.sendBroadcast(intent);
    }
}
