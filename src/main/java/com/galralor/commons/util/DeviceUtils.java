/*
 * Reads device facts from three sources: system properties through SystemPropertiesUtils, the
 * sysfs address files of eth0 and wlan0, and the galralor service through GalralorManager.
 * Authorisation and the maker check both depend on GalralorManager.getService being non-null.
 * Where the serial number comes from depends on whether ZvtUtils reports a ZVT box. The MAC
 * lookups share readLine, which returns the trimmed first line or null, and withSeparator, which
 * replaces the colons. Every property reader passes a default that is used when the property is
 * unset.
 */
package com.galralor.commons.util;

import android.app.GalralorManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.galralor.commons.helper.PrivateStorageManager;
import com.galralor.commons.zvt.ZvtConstants;
import com.galralor.commons.zvt.ZvtUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Facts about the box: its authorisation by the device's "galralor" service, the serial number
 * and MAC written into it, debug mode, dual screen and what the player may switch.
 */
public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    private static final String ETHERNET_ADDRESS = "/sys/class/net/eth0/address";
    private static final String WIFI_ADDRESS = "/sys/class/net/wlan0/address";
    /** What Android 6+ reports instead of the real Wi-Fi MAC. */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    public static final String PROPERTY_LOG_LEVEL = "persist.sys.log.level";
    public static final String PROPERTY_DEBUG_MODE = "persist.sys.galralor.debug_mode";
    public static final String PROPERTY_DEBUG_HOST = "persist.sys.galralor.debug_host";
    public static final String PROPERTY_FIRMWARE_VERSION = "ro.galralor.firmware_version";
    public static final String PROPERTY_DUAL_SCREEN = "persist.sys.ktv.dual_screen";
    public static final String PROPERTY_DUAL_SCREEN_TYPE = "persist.sys.ktv.dual_screen_type";
    public static final String PROPERTY_TONE_SWITCHABLE = "persist.sys.ktv.tone_switchable";
    public static final String PROPERTY_SPEED_SWITCHABLE = "persist.sys.ktv.speed_switchable";

    /**
     * Only the device's own "galralor" service can vouch for the box; without it the device is not
     * authorised.
     */
    public static boolean isAuthorizedDevice(Context context) {
        // Checked first, so checkDevice is only called when the service exists.
        if (GalralorManager.getService() == null) {
            LogUtils.error(TAG, "No galralor service, unauthorized device");
            return false;
        }
        return new GalralorManager(context).checkDevice();
    }

    /**
     * A box of the maker: one that runs the "galralor" system service.
     */
    public static boolean isGalralorDevice() {
        return GalralorManager.getService() != null;
    }

    /**
     * The serial number (authorisation code) written into the box: the ZVT property on ZVT boxes,
     * else the "sn" entry of the private storage. Null when none was written.
     */
    public static String getWritedSN(Context context) {
        if (ZvtUtils.isZvtDevice(context)) {
            // The null default makes an unset property come back as null rather than empty.
            return SystemPropertiesUtils.getString(ZvtConstants.PROPERTY_SERIAL_NUMBER, null);
        }
        return PrivateStorageManager.getInstance().read("sn");
    }

    /**
     * The MAC written into the box, without separators: the Ethernet one, else the Wi-Fi one, else
     * defaultMac.
     */
    public static String getWritedMac(Context context, String defaultMac) {
        // Ethernet is tried before Wi-Fi. An empty separator strips the colons, so
        // 00:11:22:33:44:55 becomes 001122334455.
        String mac = getEthernetMacBySeparator("");
        if (TextUtils.isEmpty(mac)) {
            mac = getWifiMacBySeparator(context, "");
        }
        // defaultMac is returned as given, without reformatting.
        return TextUtils.isEmpty(mac) ? defaultMac : mac;
    }

    public static String getEthernetMacBySeparator(String separator) {
        return withSeparator(readLine(ETHERNET_ADDRESS), separator);
    }

    public static String getWifiMacBySeparator(Context context, String separator) {
        // The sysfs file comes first. WifiManager is asked only when the file is missing or empty
        // and a context is given.
        String mac = readLine(WIFI_ADDRESS);
        if (TextUtils.isEmpty(mac) && context != null) {
            // Uses the application context for WIFI_SERVICE, so the manager does not hold an
            // activity context.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The placeholder is skipped, leaving mac empty, so getWritedMac falls through to
                // defaultMac.
                if (wifiInfo != null && !HIDDEN_MAC.equals(wifiInfo.getMacAddress())) {
                    mac = wifiInfo.getMacAddress();
                }
            }
        }
        return withSeparator(mac, separator);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getFirmwareVersionName() {
        // Falls back to Build.DISPLAY when the property is unset.
        return SystemPropertiesUtils.getString(PROPERTY_FIRMWARE_VERSION, Build.DISPLAY);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Looks only at the active network; true means it is connected, not that a server can be
        // reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Debug mode points the servers at their debug hosts.
     */
    public static boolean isDebugMode() {
        return SystemPropertiesUtils.getBoolean(PROPERTY_DEBUG_MODE, false);
    }

    /**
     * Base URL that replaces every server in debug mode; empty when not set.
     */
    public static String getDebugHost() {
        return SystemPropertiesUtils.getString(PROPERTY_DEBUG_HOST, "");
    }

    /**
     * Log level 1 (verbose) set for the whole system, e.g. by the debug work mode.
     */
    public static boolean printAllLog() {
        // An unset property reads as LEVEL_INFO, so only an explicitly set verbose level returns
        // true.
        return SystemPropertiesUtils.getInt(PROPERTY_LOG_LEVEL, LogUtils.LEVEL_INFO) == LogUtils.LEVEL_VERBOSE;
    }

    public static boolean isDualScreenEnable() {
        return SystemPropertiesUtils.getBoolean(PROPERTY_DUAL_SCREEN, false);
    }

    /**
     * 1 mouse, 2 cow, 3 tiger; 0 when not given.
     */
    public static int getDualScreenType() {
        return SystemPropertiesUtils.getInt(PROPERTY_DUAL_SCREEN_TYPE, 0);
    }

    /**
     * Pitch can be changed on the player (PlaybackParams, Android 6+) unless the box turns it off.
     */
    public static boolean isMusicToneSwitchable() {
        // The property overrides the default in both directions: set to true below Android 6 it
        // still reports true, and set to false on 6 or later it reports false.
        return SystemPropertiesUtils.getBoolean(PROPERTY_TONE_SWITCHABLE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Speed can be changed on the player (PlaybackParams, Android 6+) unless the box turns it off.
     */
    public static boolean isMusicSpeedSwitchable() {
        // Same rule as for tone: the property overrides the SDK-based default either way.
        return SystemPropertiesUtils.getBoolean(PROPERTY_SPEED_SWITCHABLE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    private static String withSeparator(String mac, String separator) {
        if (TextUtils.isEmpty(mac)) {
            // Null or empty passes through unchanged, so callers see null for a missing file.
            return mac;
        }
        // A null separator removes the colons; a separator of - turns 00:11:22 into 00-11-22.
        return mac.trim().replace(":", separator == null ? "" : separator);
    }

    private static String readLine(String path) {
        File file = new File(path);
        // canRead returns false for a missing file or one without permission, so this returns null
        // without throwing.
        if (!file.canRead()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            // Only the first line is used; an empty file gives null from readLine.
            return line == null ? null : line.trim();
        } catch (IOException e) {
            LogUtils.error(TAG, "Failed to read " + path, e);
            return null;
        }
    }
}
