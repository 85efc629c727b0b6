// Stand-in for org.videolan.vlc.listener.VideoSizeChangedListener (a VLC player module's listener, not served by
// Maven Central): told the video layout libVLC asks for (frame size, visible size and sample aspect ratio).
package org.videolan.vlc.listener;

public interface VideoSizeChangedListener {

    void onVideoSizeChanged(int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
}
