package com.galralor.iktv.mediaplayer;

/**
 * 音视频暂停播放监听回调
 */
public interface OnPauseListener {

    /**
     * 暂停播放监听回调方法
     */
    void onPause();
}
