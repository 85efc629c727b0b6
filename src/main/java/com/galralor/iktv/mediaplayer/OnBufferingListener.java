package com.galralor.iktv.mediaplayer;

/**
 * 音视频缓冲监听回调
 */
public interface OnBufferingListener {

    /**
     * 缓冲监听回调方法
     *
     * @param percent 缓冲百分比
     */
    void onBuffering(int percent);
}
