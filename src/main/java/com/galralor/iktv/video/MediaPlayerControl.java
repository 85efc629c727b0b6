/*
 * Declares the playback contract a video view offers: transport control, relative skips measured
 * in seconds, moving to the previous or next item, and speed, tone, pitch and vocal-track
 * adjustment. The `showDialog` flag on the tone methods lets callers choose whether a change is
 * surfaced visually.
 */
package com.galralor.iktv.video;

public interface MediaPlayerControl {

    void start();
    void startPlay(String path, boolean encrypted);
    void restart();
    void stop();
    void pause();
    boolean isPlaying();
    int getDuration();
    int getCurrentPosition();
    void seekTo(int pos);

    /**
     * 正在控制中
     */
    boolean canControl();
    boolean canSeek();
    boolean canPause();

    void playPrev();
    void playNext();
    void playOrPause();

    float getPlaybackSpeed();
    void setPlaybackSpeed(float speed);

    void setTone(int tone, boolean showDialog);

    void raiseTone(boolean showDialog);
    void lowerTone(boolean showDialog);

    void setPitch(float pitch);
    void switchVocal();
    void switchVocal(int vocal);

    /**
     * 向后跳进
     */
    void forward(int seconds);

    /**
     * 向前回退
     */
    void rewind(int seconds);
}
