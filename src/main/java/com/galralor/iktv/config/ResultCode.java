/*
 * Result codes for authentication, login, user and order steps, where SUCCESS is 0 and every error
 * constant equals 100.
 */
package com.galralor.iktv.config;

/**
 * Since all errors share 100, matching any one error constant also matches the others, so only the
 * error text can say which step failed. SUCCESS here is 0, whereas ResponseCode.SUCCESS is 1.
 */
public class ResultCode {
    // 成功
    public static final int SUCCESS = 0;
    // 设备SN无效
    public static final int ERROR_INVALID_SN = 100;
    // 获取认证参数错误
    public static final int ERROR_GET_AUTH_PARAMETER = 100;
    // 获取AuthSdk ticket错误
    public static final int ERROR_GET_AUTH_SDK_TICKET = 100;
    // 获取授权access_token错误
    public static final int ERROR_GET_AUTH_ACCESS_TOKEN = 100;
    // 登录失败
    public static final int ERROR_LOGIN = 100;
    // 登出失败
    public static final int ERROR_LOGOUT = 100;
    // 获取用户授权码错误
    public static final int ERROR_GET_USER_ACCESS_TOKEN = 100;
    // 获取用户信息错误
    public static final int ERROR_GET_USER_INFO = 100;
    // 用户未登录
    public static final int USER_NOT_LOGIN = 100;
    // VIP订单号无效
    public static final int INCORRECT_ORDER_NUMBER = 100;
    // 提交VIP订单数据失败
    public static final int ERROR_COMMIT_VIP_ORDER = 100;
    // 刷新VIP订单二维码Url失败
    public static final int ERROR_REFRESH_VIP_ORDER_CODE_URL = 100;
    // 提交点歌订单数据失败
    public static final int ERROR_COMMIT_SONG_ORDER = 100;
    // 关闭VIP支付数据失败
    public static final int CLOSE_VIP_ORDER_ERROR = 100;
    // 获取VIP订单支付状态结果接口错误
    public static final int GET_VIP_ORDER_STATE_ERROR = 100;
}
