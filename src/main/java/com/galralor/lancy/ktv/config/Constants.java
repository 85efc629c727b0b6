/*
 * Holds shared string and number constants: MAC prefixes and starting values, a package name,
 * property keys, action and extra names, preference keys, model strings and file paths.
 */
package com.galralor.lancy.ktv.config;

public class Constants {
    public static final String SERVER_PREFIX = "lancy-server";
    public static final String ETHERNET_MAC_PREFIX = "1039";
    public static final String WIFI_MAC_PREFIX = "A067";

    /**
     * Each is built by concatenation: WIFI_MAC_PREFIX "A067" plus "DB14FFFF" gives "A067DB14FFFF",
     * and the Ethernet value is "1039DB13CE88". Changing a prefix changes these values too.
     */
    public static final String BEGIN_WIFI_MAC = WIFI_MAC_PREFIX + "DB14FFFF";
    public static final String BEGIN_ETHERNET_MAC = ETHERNET_MAC_PREFIX + "DB13CE88";

    public static final String AUTHORIZE_APP_PACKAGENAME = "com.galralor.lancy.ks.authorizer";

    public static final String PROPERTY_KTV_BEEN_LAUNCHED = "sys.galralor.ktv_been_launched";

    public static final String PROPERTY_MYKTV_ENABLE = "sys.galralor.myktv.enable";

    public static final String ACTION_HDMISTATUS_CHANGED = "android.intent.action.HDMISTATUS_CHANGED";
    public static final String ACTION_HDMI_PLUGGED = "android.intent.action.HDMI_PLUGGED";
    public static final String EXTRA_HDMISTATUS = "hdmistatus";
    public static final String EXTRA_HDMI_PLUGGED = "state";

    public static final int VIDEO_AUTO_FULL_SCREEN_PERIOD = 15;

    public static final String SP_KEY_SHOW_LICENSE = "showLicense";

    public static final String SONG_DB_INITIALIZED = "songDBInitialized";

    public static final String KEY_MESSAGE = "message";
    public static final String KEY_FORCE_UPDATE_SONGS = "forceUpdateSongs";

    public static final String LIYING_MODE_01 = "RK3128_T33_JBZI_INTELSBOX";
    public static final String LIYING_MODE_02 = "RK3128_T33_SOKI_INTELSBOX";

    public static final String ACTION_AUTHORIZE_SUCCEED = "com.galralor.ACTION_AUTHORIZE_SUCCEED";
    public static final String ACTION_AUTHORIZE_FAILED = "com.galralor.ACTION_AUTHORIZE_FAILED";

    /**
     * These are absolute file paths, not resource ids, so they are resolved against the device
     * file system.
     */
    public static final String MAIN_BG = "/system/media/iktv_bg.jpg";
    public static final String SPLASH_BG = "/system/media/iktv_splash_bg.jpg";
}
