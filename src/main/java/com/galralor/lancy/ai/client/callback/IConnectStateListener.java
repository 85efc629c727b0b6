/*
 * Callback told when a connection is made, dropped, or fails with an error string.
 */
package com.galralor.lancy.ai.client.callback;

public interface IConnectStateListener {
    /**
     * 连接成功
     */
    void onConnected();

    /**
     * 断开连接
     */
    void onDisconnected();

    /**
     * 错误
     */
    void onError(String error);

}
