/*
 * Holds error codes as five-digit strings that share the prefix 027 and run from 02701 to 02707.
 * Keeping them as strings preserves the leading zero, which parsing 02701 as an int would drop,
 * giving 2701.
 */
package com.galralor.lancy.ai.constants;

public class ErrorCode {

    public static final String ERR_CLIENT_SERVER_BINDER_NULL_POINT     = "02701"; //客户端调用服务端为空
    public static final String ERR_SERVER_EXECUTOR_ILLAGE_STATE        = "02702"; //非法状态命令
    public static final String ERR_SYS_BINDFAIL                        = "02703"; //服务绑定失败
    public static final String ERR_CLIENT_SERVERCALLED_BINDER_NULLPOINT= "02704"; //服务调用客户端为空
    public static final String ERR_CLIENT_FEEDBACK_BINDER_NULL_POINT   = "02705"; //服务反馈客户空
    public static final String ERR_SERVER_INTENT_INVALID               = "02706"; //服务Intent设置失败
    public static final String ERR_SERVER_REMOTE_EXCEPTION             = "02707"; //服务远程调用失败
}
