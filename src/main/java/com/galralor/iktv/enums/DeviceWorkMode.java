/*
 * Lists three device work modes with integer codes 0 to 2 and display labels, read through getMode
 * and getMessage.
 */
package com.galralor.iktv.enums;

/**
 * 设备工作模式
 */
public enum DeviceWorkMode {
    WORK(0, "正常"),
    DEBUG(1, "调试"),
    FREEZE(2, "冻结");

    private final Integer mode;
    private final String message;

    DeviceWorkMode(Integer mode, String message) {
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
