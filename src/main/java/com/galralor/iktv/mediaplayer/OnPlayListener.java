package com.galralor.iktv.mediaplayer;

/**
 * 音视频开始播放监听回调
 */
public interface OnPlayListener {

    /**
     * 开始播放监听回调方法
     */
    void onPlay();
}
