package com.galralor.iktv.mediaplayer;

/**
 * 音视频播放错误监听回调
 */
public interface OnErrorListener {

    /**
     * 音视频播放错误监听回调方法
     *
     * @param what  播放错误位置
     * @param error 错误代码
     */
    void onError(int what, int error);
}
