/*
 * Callback that receives a message as a sender string and a message string.
 */
package com.galralor.lancy.ai.client.callback;

public interface IMessageObserver {

    /**
     * 监听消息
     *
     */
    void onMessage(String sender, String message);
}
