/*
 * Holds int codes for a service connection's progress, increasing from idle 0 through connecting 1
 * to connected 2.
 */
package com.galralor.lancy.ai.constants;

public class ConnectState {

    /**
     * 服务未连接
     */
    public static final int STATE_IDLE = 0;

    /**
     * 服务连接中
     */
    public static final int STATE_CONNECTING = 1;

    /**
     * 服务连接已成功
     */
    public static final int STATE_CONNECTED= 2;
}
