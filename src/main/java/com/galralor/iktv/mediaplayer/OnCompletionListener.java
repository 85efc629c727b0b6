package com.galralor.iktv.mediaplayer;

/**
 * 音视频播放完毕监听回调
 */
public interface OnCompletionListener {

    /**
     * 音视频播放完毕监听回调方法
     */
    void onCompletion();
}
