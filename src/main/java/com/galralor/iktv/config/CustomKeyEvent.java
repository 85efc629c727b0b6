package com.galralor.iktv.config;

/**
 * Vendor key codes, kept well above the standard Android key code values so they don't clash.
 */
public class CustomKeyEvent {

    // KEYCODE_MYKTV : KTV连接
    public static final int KEYCODE_MYKTV = 10050;

    public static final int KEYCODE_KTV_DOWNLOAD = 10051;

    public static final int KEYCODE_KTV_SELECTED = 10052;

    public static final int KEYCODE_KTV_PLAY_PAUSE = 10053;

    public static final int KEYCODE_KTV_AUDIO_TRACK = 10054;

    public static final int KEYCODE_KTV_NEXT = 10055;

    public static final int KEYCODE_KTV_REPEAT = 10056;

    public static final int KEYCODE_KTV_FULL_SCREEN = 10057;

    public static final int KEYCODE_KTV_SYNC = 10058;

    /**
     * Outside the 10050 block; the GALRALOR keys repeat KTV actions under different codes, so a
     * handler may need to accept both.
     */
    public static final int KEYCODE_GALRALOR_FILE_MANAGER = 10036;

    public static final int KEYCODE_GALRALOR_SELECT = 10061;

    public static final int KEYCODE_GALRALOR_DOWNLOAD = 10060;

    public static final int KEYCODE_GALRALOR_REPEAT = 10062;

    public static final int KEYCODE_GALRALOR_KTV = 10063;
}
