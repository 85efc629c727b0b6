/*
 * Callback that receives a music player command as one data string.
 */
package com.galralor.lancy.ai.client.callback;

public interface IMPCommandObserver {

    /**
     * 监听音乐播放器指令
     */
    void onMPCommand(String data);
}
