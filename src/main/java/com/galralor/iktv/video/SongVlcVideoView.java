/*
 * Binds a VLC-based video view to SongVideoViewHelper. The view's init, completion, error,
 * restart, skip and start callbacks run the parent's handling first, then hand over to the helper,
 * which decides what plays next and when scoring starts.
 */
package com.galralor.iktv.video;

import android.content.Context;

public class SongVlcVideoView extends VlcVideoView {
    private final static String TAG = SongVlcVideoView.class.getSimpleName();

    private final SongVideoViewHelper mSongVideoViewHelper;

    public SongVlcVideoView(Context context, SongVideoViewHelper songVideoViewHelper) {
        super(context);
        this.mSongVideoViewHelper = songVideoViewHelper;
    }

    @Override
    public void init() {
        if(mSongVideoViewHelper!=null){
            mSongVideoViewHelper.initMedias();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if(mSongVideoViewHelper!=null){
            mSongVideoViewHelper.playNextMedia();
        }
    }

    @Override
    public void onError(int errorCode, int what) {
        super.onError(errorCode, what);
        if(mSongVideoViewHelper!=null){
            mSongVideoViewHelper.playNextMedia();
        }
    }

    @Override
    public void restart() {
        super.restart();
        if(mSongVideoViewHelper!=null){
            mSongVideoViewHelper.replayMedia();
        }
    }

    @Override
    public void playNext() {
        super.playNext();
        if(mSongVideoViewHelper!=null){
            mSongVideoViewHelper.playNextMedia();
        }
    }

    @Override
    public void start() {
        super.start();
        if(mSongVideoViewHelper!=null){
            mSongVideoViewHelper.startSong();
        }
    }
}
