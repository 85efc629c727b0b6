/*
 * Callback that reports initialization as started, succeeded, or failed with a code and a message.
 */
package com.galralor.lancy.ai.client.callback;

public interface IInitListener {
    /**
     * 正在初始化
     */
    void onInitializing();
    /**
     * 初始化成功
     */
    void onSuccess();

    /**
     * 初始化失败
     */
    void onError(String error, String errorMessage);
}
