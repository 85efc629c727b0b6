package com.galralor.iktv.mediaplayer;

/**
 * 音视频停止播放监听回调
 */
public interface OnStopListener {

    /**
     * 停止播放监听回调方法
     */
    void onStop();
}
