/*
 * Callback that receives a voice command as a name string and a data string.
 */
package com.galralor.lancy.ai.client.callback;

public interface ICommandObserver {

    /**
     * 监听语音指令
     */
    void onCommand(String name, String data);
}
