/*
 * Enumerates two charge modes, each pairing an integer code (0 and 1) with a display label, read
 * through getMode and getMessage.
 */
package com.galralor.iktv.enums;

/**
 * 计费模式
 */
public enum DeviceChargeMode {
    FREE(0, "免费"),
    RECHARGEABLE(1, "收费");

    private final Integer mode;
    private final String message;

    DeviceChargeMode(Integer mode, String message) {
        this.mode = mode;
        this.message = message;
    }

    public Integer getMode() {
        return mode;
    }

    public String getMessage() {
        return message;
    }
}
