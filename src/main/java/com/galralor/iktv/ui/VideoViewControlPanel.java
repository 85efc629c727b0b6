/*
 * Lets a control panel receive playback progress and report its visibility.
 */
package com.galralor.iktv.ui;

/**
 * 播放控制接口
 */
public interface VideoViewControlPanel {

    void updateProress(int currentPosition, int duration);

    boolean isShowing();
}
