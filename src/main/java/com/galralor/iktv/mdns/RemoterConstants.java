/*
 * Defines one integer constant, KEYCODE_MUTE, with the value 11.
 */
package com.galralor.iktv.mdns;

public class RemoterConstants {
    /**
     * 静音
     */
    public static final int KEYCODE_MUTE = 11;
}
