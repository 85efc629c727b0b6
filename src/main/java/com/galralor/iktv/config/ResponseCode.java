/*
 * Response codes: 0 means error and 1 success, and 10000 to 10002 report an invalid device, a
 * device that is not activated, or a device with no bound user.
 */
package com.galralor.iktv.config;

public class ResponseCode {
    // 系统错误
    public static final int ERROR = 0;
    // 系统正常
    public static final int SUCCESS = 1;
    // 无效设备
    public static final int INVALID_DEVICE = 10000;
    // 未激活设备
    public static final int UNACTIVATED_DEVICE = 10001;
    // 设备未绑定用户
    public static final int DEVICE_BIND_NO_USER = 10002;
}
