package com.galralor.iktv.mediaplayer;

/**
 * 音视频准备完毕监听回调
 */
public interface OnPreparedListener {

    /**
     * 音视频准备完毕监听回调方法
     */
    void onPrepared();
}
