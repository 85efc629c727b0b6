/*
 * A second-screen video view that only plays what it is told: it subscribes to no events, and it
 * makes the base class's playback call public.
 */
package com.galralor.iktv.ui;

import android.content.Context;

import com.galralor.iktv.video.SystemVideoView;

/**
 * Video view of the second screen (dual screen by way 1, "Mouse"): VideoPresentation drives it with
 * the same media, start, pause and seek as the main video view. It takes no control events of its
 * own, or each command would be applied twice.
 */
public class PresentationVideoView extends SystemVideoView {

    public PresentationVideoView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void subscribeEvents() {
    }

    /**
     * Passes the path and the encrypted flag unchanged to the base startPlay.
     */
    public void startPlayback(String path, boolean encrypted) {
        startPlay(path, encrypted);
    }
}
