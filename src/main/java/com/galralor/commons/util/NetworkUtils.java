/*
 * Tells whether a host name resolves to an address by asking InetAddress, which may block on a DNS
 * lookup. An unresolvable name prints its exception and returns false.
 */
package com.galralor.commons.util;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    private static final boolean DEBUG = false;

    /**
     * 检查网络地址是否可用
     */
    public static boolean checkHost(String host) {
        InetAddress address;
        String ip = null;
        try {
            address = InetAddress.getByName(host);
            if (null != address) {
                ip = address.getHostAddress();
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        // A null or empty host resolves to the loopback address, so it returns true.
        return !TextUtils.isEmpty(ip);
    }
}
