/*
 * Plays one media file at a time through Android's MediaPlayer onto this view's surface. It keeps
 * two states: the state the player is actually in, and the state callers have asked for. A start
 * or seek requested before the player is ready is stored and carried out once preparing ends.
 * Surface callbacks or startPlay call openVideo, which builds a fresh player, sets the data source
 * (a plain path, or a file that begins with a key and is read past that key), and prepares it
 * asynchronously. mPreparedListener then seeks and starts, finds out how vocals can be toggled,
 * restores or resets speed and tone, and starts the progress timer and metronome sync. State
 * changes are broadcast over RxBus.
 */
package com.galralor.iktv.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.CustomAudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.TTSManager;
import com.galralor.iktv.util.CustomApplicationUtils;
import com.galralor.iktv.util.ReflectUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;

public class SystemVideoView extends BaseVideoView {

    private static final String TAG = "SystemVideoView";
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_AUDIO_TRACKS = false;
    private static final boolean DEBUG_PITCH_SPEED = false;

    /**
     * Playing music score
     */
    private boolean mShowScore;
    /**
     * Maps integer time codes to names built from the media_time string array. Each entry
     * containing "__" is split into a numeric key and a text value, so an entry "3__4/4" would
     * store 3 -> "4/4". syncMetronome expects each value in "N/M" form.
     */
    private SparseArray<String> mTimeArrays;
    /**
     * Holds the running score lookup, so a newer lookup or stop() can cancel it before it reports
     * for media that is no longer playing.
     */
    private Disposable mGetMusicScoreDisposable;

    private MediaPlayer mMediaPlayer;

    /**
     * mCurrentState tracks the player itself. mTargetState records what callers asked for, so a
     * start() issued while preparing only sets the target, and the prepared listener or
     * surfaceChanged acts on it later.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * Seek position in milliseconds, stored while the player is not in a playback state and
     * applied once prepared. Zero means no seek is pending.
     */
    private int mSeekWhenPrepared;

    /**
     * -1 marks the volume as unset. openVideo applies a set value to each new player, so
     * setBaseVolume takes effect only at the next open.
     */
    private float mBaseVolume = -1;

    /**
     * Last size reported by surfaceChanged. It is compared with the video size to decide whether
     * playback may start.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    protected SurfaceHolder mSurfaceHolder;
    /**
     * Second surface used only on dual-screen devices that have setDisplay2. In that mode
     * surfaceCreated waits until this holder is non-null before opening.
     */
    protected SurfaceHolder mSurfaceHolder2;

    /**
     * True when MediaPlayer declares a setDisplay2 method. It is checked once by reflection in
     * init and gates every setDisplay2 call.
     */
    private boolean mSupportSetDisplay2Method;
    /**
     * Set when the dual-screen path first opens the video, so later surfaceCreated calls do not
     * open it again. Nothing in this class clears it.
     */
    protected boolean mPresentation2Start;

    /**
     * CustomAudioManager object
     */
    protected CustomAudioManager mCustomAudioManager;

    /**
     * Has set voice on/off for changed resources
     */
    private boolean mVoiceSet;

    public SystemVideoView(Context context) {
        super(context);
    }

    public SystemVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();

        mSupportSetDisplay2Method = ReflectUtils.checkMethod(MediaPlayer.class, "setDisplay2");
        LogUtils.debug(TAG, "Support SetDisplay2Method: " + mSupportSetDisplay2Method);

        // The "custom_audio" service may be absent, so every channel change below checks
        // mCustomAudioManager for null first.
        mCustomAudioManager = (CustomAudioManager) mContext.getSystemService("custom_audio");

        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering the callback lets the surface lifecycle drive openVideo and release.
        getHolder().addCallback(mSHCallback);

        mShowScore = MediaHelper.getInstance().showScore(mContext);

        mTimeArrays = new SparseArray<>();
        // Entries without "__" are skipped. A key part that is not an integer makes
        // Integer.parseInt throw out of init.
        for (String s : mContext.getResources().getStringArray(R.array.media_time)) {
            if (s.contains("__")) {
                String[] strArr = s.split("__");
                mTimeArrays.put(Integer.parseInt(strArr[0]), strArr[1]);
            }
        }
    }

    /**
     * Runs only when score display is on and the media name is all digits and known to MediaHelper
     * as a score. It fetches the score on the io scheduler and handles the result on the main
     * thread. There it looks the score's time code up in mTimeArrays and splits the name into
     * beats and note value: a name "3/4" gives timeNumber 3 and timeNote 4. These are then passed
     * with the tempo to CustomApplicationUtils.syncMetronome.
     */
    private void syncMetronome() {
        if (mShowScore) {
            final String mediaName = getMediaName();
            if (!TextUtils.isEmpty(mediaName) && TextUtils.isDigitsOnly(mediaName) && MediaHelper.getInstance().isMusicScore(Integer.parseInt(mediaName))) {
                // Cancelling the earlier lookup keeps a late result for previous media from
                // setting the metronome.
                if (mGetMusicScoreDisposable != null && !mGetMusicScoreDisposable.isDisposed()) {
                    mGetMusicScoreDisposable.dispose();
                }
                mGetMusicScoreDisposable = MediaManager.getInstance().getMusicScoreByNumber(mContext, Integer.parseInt(mediaName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                temp -> {
                                    LogUtils.debug(TAG, "Current play music score: " + temp);
                                    if (temp.isValid()) {
                                        Integer tempo = temp.getTempo();
                                        Integer time = temp.getTime();
                                        LogUtils.debug(TAG, "Score tempo = " + tempo + ", time = " + time);
                                        if (tempo != null && time != null) {
                                            String timeName = mTimeArrays.get(time);
                                            LogUtils.debug(TAG, "Score timeName: " + timeName);
                                            // An unknown time code gives a null name. A name
                                            // without "/" cannot be split. Both cases stop here
                                            // before parseInt can fail.
                                            if (TextUtils.isEmpty(timeName) || !timeName.contains("/")) {
                                                LogUtils.warn(TAG, "Sync metronome error, Invalid time");
                                                return;
                                            }
                                            Integer timeNumber = Integer.parseInt(timeName.split("/")[0]);
                                            Integer timeNote = Integer.parseInt(timeName.split("/")[1]);
                                            LogUtils.debug(TAG, "Score timeNumber = " + timeNumber + ", timeNote = " + timeNote);
                                            CustomApplicationUtils.syncMetronome(mContext, tempo, timeNumber, timeNote);
                                        } else {
                                            LogUtils.warn(TAG, "Sync metronome error, Invalid params");
                                        }
                                    }
                                },
                                e -> LogUtils.error(TAG, "syncMetronome error", e)
                        );
            }
        }
    }

    /**
     * Called from mInfoListener when the first video frame renders. The vocal setting is applied
     * only once per prepared media, because the prepared listener clears mVoiceSet. With two audio
     * tracks, the voice-off track is selected if voice is off, and output is set to stereo. With a
     * stereo channel, voice off plays only the left channel. With neither, voice is forced on in
     * stereo. The LoadMediaEvent(true) posted at the end pairs with the LoadMediaEvent(false)
     * posted in openVideo.
     */
    protected void onVideoRenderingStart() {
        LogUtils.debug(TAG, "Call onVideoRenderingStart......");

        if (!mVoiceSet) {
            mVoiceSet = true;
            if (mAudioTrackSwitchable) {
                if (!mVoiceOn) {
                    mCurAudioTrackIndex = VOICE_OFF_AUDIO_TRACK_INDEX;
                    // mAudioTrackIndexs turns the logical voice index into the player's real track
                    // index.
                    mMediaPlayer.selectTrack(mAudioTrackIndexs.get(mCurAudioTrackIndex));
                }
                if (mCustomAudioManager != null) {
                    setAudioChannel(CHANNEL_STEREO);
                }
            } else {
                if (mAudioChannelSwitchable) {
                    if (mCustomAudioManager != null) {
                        setAudioChannel(!mVoiceOn ? CHANNEL_LEFT : CHANNEL_STEREO);
                    }
                } else {
                    mVoiceOn = true;
                    if (mCustomAudioManager != null) {
                        setAudioChannel(CHANNEL_STEREO);
                    }
                }
            }
        }

        if (canShowLoadProgressBar()) {
            RxBus.getInstance().post(new VideoViewEvent.LoadMediaEvent(true));
        }
    }

    /*
     * SurfaceHolder.Callback
     */
    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        // Stores the holder and opens the video. On dual-screen devices it opens only once, and
        // only after the second holder exists. Elsewhere every new surface reopens mPath, and
        // openVideo returns early if no path has been set yet.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            if (DeviceHelperer.getInstance().isDualScreenCow()) {
                if (mSurfaceHolder2 != null && !mPresentation2Start) {
                    mPresentation2Start = true;
                    openVideo();
                }
            } else {
                openVideo();
            }
        }

        // Records the new surface size. If playback was requested and the surface now matches the
        // video, it applies a pending seek and starts. Example: a 1920x1080 video with a 1920x1080
        // surface and target PLAYING seeks, then starts.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            boolean isValidState = (mTargetState == STATE_PLAYING);
            boolean hasValidSize = (mVideoWidth == width && mVideoHeight == height);
            mSurfaceWidth = width;
            mSurfaceHeight = height;

            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                start();
            }
        }

        // The player cannot keep drawing into a destroyed surface, so it is released and the
        // target is cleared. The next surfaceCreated reopens the media from idle.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder = null;
            release(true);
        }
    };

    /**
     * Synchronized because surface callbacks and startPlay can both reach it. It needs both a path
     * and a surface. The previous player is released with the target state kept, so a start
     * requested earlier still applies to the new player. Listeners are registered before the data
     * source, so failures reach mErrorListener. Setup ends in PREPARING, and the prepared listener
     * carries on from there.
     */
    protected synchronized void openVideo() {
        //判断路径和Surface是这否ok
        if (TextUtils.isEmpty(mPath)) {
            LogUtils.error(TAG, "openVideo error, path is empty.");
            return;
        }
        if (mSurfaceHolder == null) {
            LogUtils.error(TAG, "openVideo error, SurfaceHolder is null.");
            return;
        }

        if (canShowLoadProgressBar()) {
            RxBus.getInstance().post(new VideoViewEvent.LoadMediaEvent(false));
        }

        //释放MediaPlayer
        release(false);
        try {
            //创建MediaPlayer
            mMediaPlayer = new MediaPlayer();
            //注册MediaPlayer监听器
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mVideoSizeChangedListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            //设置视频源Encrypted or Decrypted
            LogUtils.debug(TAG, "Play " + (mEncrypted ? "Encrypted " : " ") + "file[" + mPath + "]");
            if (!mEncrypted) {
                mMediaPlayer.setDataSource(mPath);
            } else {
                // read key
                File in = new File(mPath);
                // The file starts with the key. After a match, the player is given the descriptor
                // from just past the key for the rest of the file. Example: a 16-character key and
                // a 1000-byte file give offset 16 and length 984. MediaPlayer allows the
                // descriptor to be closed once setDataSource returns, as try-with-resources does
                // here.
                try (FileInputStream datas = new FileInputStream(in)) {
                    byte[] byKey = new byte[mSecretKey.length()];
                    // A single read may return fewer bytes than requested, and it returns -1 on an
                    // empty file. Either case differs from the key length and is reported as an
                    // invalid key.
                    int keyLen = datas.read(byKey, 0, mSecretKey.length());
                    LogUtils.debug(TAG, "Read file key len = " + keyLen);
                    if (keyLen != mSecretKey.length()) {
                        mErrorListener.onError(mMediaPlayer, MEDIA_ERROR_INVALID_SECRET_KEY, 0);
                        return;
                    } else {
                        // The bytes are decoded with the platform default charset before being
                        // compared with mSecretKey.
                        String key = new String(byKey);
                        LogUtils.debug(TAG, "Read file key done");
                        if (mSecretKey.equals(key)) {
                            mMediaPlayer.setDataSource(datas.getFD(), mSecretKey.length(), in.length() - mSecretKey.length());
                        } else {
                            mErrorListener.onError(mMediaPlayer, MEDIA_ERROR_INVALID_SECRET_KEY, 0);
                            return;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.error(TAG, "Play encrypted file error", e);
                    mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNSUPPORTED, 0);
                }
            }
            // 设置surfaceview显示
            mMediaPlayer.setDisplay(mSurfaceHolder);
            //setDisplay2
            if (mSurfaceHolder2 != null && mSupportSetDisplay2Method && DeviceHelperer.getInstance().isDualScreenCow()) {
                setDisplay2(mSurfaceHolder2);
            }
            //设置视频音量轨道、开始异步加载缓冲
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (mBaseVolume != -1) {
                mMediaPlayer.setVolume(mBaseVolume, mBaseVolume);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once. Setting PREPARING keeps isInPlaybackState false, so
            // start and seek requests are stored until mPreparedListener runs.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;

        } catch (Exception e) {
            // Any failure during setup goes through the error listener, which sets the ERROR
            // state, releases the player and clears the target.
            Log.w(TAG, "Unable to open content: ", e);
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNSUPPORTED, 0);
        } finally {
            Log.v(TAG, "empty finnally");
        }
    }

    /**
     * True only with a player present whose state is none of idle, preparing or error. Start,
     * pause, seek and position reads all depend on it.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }


    /**
     * The second display is detached before reset and release. openVideo passes false so a
     * requested start carries over to the new player. Surface destruction and errors pass true.
     * The progress timer is stopped even when no player exists.
     */
    protected void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            if (mSupportSetDisplay2Method && DeviceHelperer.getInstance().isDualScreenCow()) {
                setDisplay2(null);
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
        }
        stopUpdateProgressTimer();
    }

    /*
     * MediaPlayer.OnPreparedListener
     */
    private final MediaPlayer.OnPreparedListener mPreparedListener = mp -> {
        // Marking PREPARED first makes isInPlaybackState true, so the seekTo below goes straight
        // to the player instead of being stored again.
        mCurrentState = STATE_PREPARED;

        int seekToPosition = mSeekWhenPrepared;  //记录上次播放的位置
        LogUtils.debugOB(TAG, "seekToPosition: " + seekToPosition);
        if (seekToPosition != 0) {
            seekTo(seekToPosition);
        }
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // The fixed buffer size is set only when isNot4KVideo is true. Otherwise the surface
            // keeps its own size.
            if (isNot4KVideo()) {
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            }
            // This start only happens when the surface already matches the video size (or the
            // video is taller than 1080) and playback was requested. The start on the next lines
            // runs anyway unless a pause was asked for, so any video with a known size starts once
            // preparing ends.
            if ((mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight || mVideoHeight > 1080) && mTargetState == STATE_PLAYING) {
                start();
            }
            if (mTargetState != STATE_PAUSED) {
                start();
            }
        } else {
            // When the size is unknown, playback starts only if it was explicitly requested.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }

        // Exactly two audio tracks mean vocals are toggled by track. Otherwise the file is probed
        // for a stereo channel. mVoiceSet is cleared next, so onVideoRenderingStart applies the
        // vocal setting for this media.
        parseAudioTracks();
        if (!mAudioTrackSwitchable) {
            parseAudioChannels();
        }

        // Reset
        mVoiceSet = false;

        LogUtils.verbose(TAG, "********************************************************************");
        LogUtils.verbose(TAG, "* File: " + mPath);
        LogUtils.verbose(TAG, "* VoiceOn: " + mVoiceOn);
        LogUtils.verbose(TAG, "* AudioTrackSwitchable: " + mAudioTrackSwitchable);
        LogUtils.verbose(TAG, "* AudioChannelSwitchable: " + mAudioChannelSwitchable);
        LogUtils.verbose(TAG, "* CustomAudioManager: " + mCustomAudioManager);
        LogUtils.verbose(TAG, "********************************************************************");
        LogUtils.verbose(TAG, "     ");

        // Posted after audio parsing, so the vocal switch flags are already set for this media.
        RxBus.getInstance().post(new VideoViewEvent.OnStartEvent());
        // In single-cycle mode the current speed and tone or pitch carry over to the new media. In any
        // other mode they go back to defaults, with the tone at the middle index of mMusicPitch.
        // For a 13-entry table that is index 6.
        if (isSingleCyclePlayMode()) {
            setPlaybackSpeed(mSpeed);

            // With score display, tone is controlled through the float mPitch and the tone index
            // is parked at the middle. Without it, the tone index is applied and mPitch goes back
            // to 1.0. So only one of the two controls holds a non-default value.
            if (mShowScore) {
                setPitch(mPitch);
                mTone = mMusicPitch.length / 2;
            } else {
                setTone(mTone, false);
                mPitch = 1.0f;
            }
        } else {
            resetSpeed();

            if (mShowScore) {
                resetPitch();
                mTone = mMusicPitch.length / 2;
            } else {
                setTone(mMusicPitch.length / 2, false);
                mPitch = 1.0f;
            }
        }
        // The A-B loop is cleared for each prepared media before the progress timer starts.
        resetAB();
        startUpdateProgressTimer();
        syncMetronome();
    };

    /**
     * Uses mName, whereas syncMetronome uses getMediaName(). It is true only for a non-empty,
     * all-digit name that MediaHelper recognizes as a score.
     */
    protected boolean isMusicScore() {
        return !TextUtils.isEmpty(mName) && TextUtils.isDigitsOnly(mName) && MediaHelper.getInstance().isMusicScore(Integer.parseInt(mName));
    }

    /*
     * MediaPlayer.OnCompletionListener
     */
    private final MediaPlayer.OnCompletionListener mCompletionListener = mp -> {
        // Setting the target to completed as well keeps surfaceChanged from restarting the
        // finished media, since it starts only when the target is PLAYING.
        LogUtils.info(TAG, "onCompletion......");
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        SystemVideoView.this.onCompletion();
    };

    /*
     * MediaPlayer.OnErrorListener
     */
    private final MediaPlayer.OnErrorListener mErrorListener = (mp, what, extra) -> {
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. openVideo calls this directly too, sometimes before a data source
        // is set.
        LogUtils.error(TAG, "onError, error message: what = " + what + ", extra = " + extra);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        release(true);
        SystemVideoView.this.onError(what, extra);
        return true;
    };


    /*
     * MediaPlayer.OnVideoSizeChangedListener
     */
    private final MediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = (mp, width, height) -> {
        // The size is read back from the player rather than taken from the arguments, and the same
        // 4K rule as in the prepared listener applies.
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (isNot4KVideo()) {
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            }
        }
    };

    /*
     * MediaPlayer.OnInfoListener
     */
    private final MediaPlayer.OnInfoListener mInfoListener = (mediaPlayer, what, extra) -> {
        // Only the first-frame event is acted on. Every other info code is logged and reported as
        // handled.
        LogUtils.debug(TAG, "===== what = " + what + ", extra = " + extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                onVideoRenderingStart();
                break;
        }
        return true;
    };


    @Override
    protected void updateProgress() {
        super.updateProgress();
        // Progress reaches the control panel only while it is showing and a player exists.
        if (null != mMediaPlayer && null != mVideoViewControlPanel && mVideoViewControlPanel.isShowing()) {
            mVideoViewControlPanel.updateProress(getCurrentPosition(), getDuration());
        }
    }

    @Override
    protected void checkAB() {
        // During A-B practice the position is checked against the end point, and playback jumps
        // back to the start once it is reached. Example: with start 30000 and end 45000, a
        // position of 45200 seeks to 30000. The player is called directly, so no pending seek is
        // stored.
        super.checkAB();
        if (isInABPractice()) {
            if (mMediaPlayer != null && mMediaPlayer.getCurrentPosition() >= getEndTime()) {
                mMediaPlayer.seekTo(getStartTime());
            }
        }
    }

    /**
     * Only stored here. The current player keeps its volume until the next openVideo.
     */
    public void setBaseVolume(float volume) {
        this.mBaseVolume = volume;
    }

    /**
     * Setting the same mode again does nothing. A new mode reapplies the buffer size and requests
     * layout, but only once the video size is known.
     */
    @Override
    public void setZoomMode(int mode) {
        if (mode == mZoomMode) {
            return;
        }
        mZoomMode = mode;
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (isNot4KVideo()) {
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            }
            requestLayout();
        }
    }

    /**
     * The pending seek is cleared. A paused target becomes idle, so the prepared listener starts
     * the new media. If the surface does not exist yet, openVideo returns and surfaceCreated opens
     * the media later.
     */
    @Override
    public void startPlay(String path, boolean encrypted) {
        super.startPlay(path, encrypted);
        mPath = path;
        mEncrypted = encrypted;
        mSeekWhenPrepared = 0;
        if (mTargetState == STATE_PAUSED) {
            mTargetState = STATE_IDLE;
        }
        openVideo();
    }

    @Override
    public void start() {
        super.start();
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PLAYING));
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        super.pause();
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
                RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PAUSED));
            }
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void playOrPause() {
        super.playOrPause();
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return (isInPlaybackState() && mMediaPlayer.isPlaying());
    }

    @Override
    public void restart() {
        super.restart();
        startPlay(mPath, mEncrypted);
    }

    @Override
    public void playPrev() {
        super.playPrev();
    }

    @Override
    public void playNext() {
        super.playNext();
    }

    @Override
    public void stop() {
        super.stop();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
        if (mGetMusicScoreDisposable != null && !mGetMusicScoreDisposable.isDisposed()) {
            mGetMusicScoreDisposable.dispose();
        }
    }

    @Override
    public int getDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public void rewind(int time) {
        int pos = getCurrentPosition() - time * 1000;
        if (pos < 0) {
            pos = 0;
        }
        seekTo(pos);
    }

    @Override
    public void forward(int time) {
        int pos = getCurrentPosition();
        pos = pos + time * 1000;
        seekTo(pos);
    }

    @Override
    public void switchVocal() {
        if (mAudioTrackSwitchable) {
            switchAudioTrack();
        } else if (mAudioChannelSwitchable) {
            switchAudioChannel();
        } else {
            LogUtils.error(TAG, "[" + mPath + "] can't switch track or channel.");
        }
    }

    @Override
    public void switchVocal(int track) {
        if (mAudioTrackSwitchable) {
            switchAudioTrack(track);
        } else if (mAudioChannelSwitchable) {
            switchAudioChannel(track);
        } else {
            LogUtils.error(TAG, "[" + mPath + "] can't switch track or channel.");
        }
    }

    @Override
    public void raiseTone(boolean showDialog) {
        if (mMusicToneSwitchable && Build.VERSION.SDK_INT >= 23) {
            if (mMediaPlayer != null) {
                mTone = mTone + 1;
                if (mTone > mMusicPitch.length - 1) {
                    mTone = mMusicPitch.length - 1;
                } else {
                    mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1.0f).setPitch(mMusicPitch[mTone]));
                }
                if (showDialog) {
                    RxBus.getInstance().post(new CommonEvent.ShowToneDialogEvent(mTone));
                }
            }
        }
    }

    @Override
    public void lowerTone(boolean showDialog) {
        if (mMusicToneSwitchable && Build.VERSION.SDK_INT >= 23) {
            if (mMediaPlayer != null) {
                mTone = mTone - 1;
                if (mTone < 0) {
                    mTone = 0;
                } else {
                    mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1.0f).setPitch(mMusicPitch[mTone]));
                }
                if (showDialog) {
                    RxBus.getInstance().post(new CommonEvent.ShowToneDialogEvent(mTone));
                }
            }
        }
    }

    @Override
    public void setTone(int tone, boolean showDialog) {
        LogUtils.debug(TAG, "************** setTone, tone = " + tone);
        if (mMusicToneSwitchable && Build.VERSION.SDK_INT >= 23) {
            if (mMediaPlayer != null && tone >= 0 && tone < mMusicPitch.length) {
                mTone = tone;
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1.0f).setPitch(mMusicPitch[mTone]));
                if (showDialog) {
                    RxBus.getInstance().post(new CommonEvent.ShowToneDialogEvent(mTone));
                }
            }
        }
    }

    @Override
    public void setPitch(float pitch) {
        super.setPitch(pitch);
        LogUtils.debug(TAG, "************** setPitch, pitch = " + pitch);
        if (mMusicToneSwitchable && Build.VERSION.SDK_INT >= 23) {
            if (mMediaPlayer != null && isPitchValid(pitch)) {
                mPitch = pitch;
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed).setPitch(mPitch));
                RxBus.getInstance().post(new VideoViewEvent.OnPitchUpdatedEvent(mPitch));
                RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PLAYING));
            }
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        super.setPlaybackSpeed(speed);
        LogUtils.debug(TAG, "************** setPlaybackSpeed, speed = " + speed);
        if (Build.VERSION.SDK_INT >= 23) {
            if (mMediaPlayer != null && isSpeedValid(speed)) {
                mSpeed = speed;
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed).setPitch(mPitch));
                RxBus.getInstance().post(new VideoViewEvent.OnSpeedUpdatedEvent(mSpeed));
                RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PLAYING));
            }
        }
    }

    /**
     * Audio track related
     */
    private void parseAudioTracks() {
        // Collects the player's indexes of audio tracks in order. For tracks [video, audio, audio]
        // the list is [1, 2]. The VOICE_ON and VOICE_OFF track indexes point into this list, and
        // switching is allowed only with exactly two entries.
        mAudioTrackIndexs.clear();
        mCurAudioTrackIndex = VOICE_ON_AUDIO_TRACK_INDEX;
        MediaPlayer.TrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
        if (trackInfos != null && trackInfos.length > 0) {
            for (int index = 0; index < trackInfos.length; index++) {
                if (trackInfos[index].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    mAudioTrackIndexs.add(index);
                }
            }
        }
        mAudioTrackSwitchable = (mAudioTrackIndexs.size() == 2);
    }

    private void switchAudioTrack() {
        // Toggles between the two logical tracks, selects the matching player track, posts the
        // voice state and speaks a confirmation.
        if (!mAudioTrackSwitchable || !isInPlaybackState()) {
            return;
        }
        if (mCurAudioTrackIndex == VOICE_ON_AUDIO_TRACK_INDEX) {
            mCurAudioTrackIndex = VOICE_OFF_AUDIO_TRACK_INDEX;
            mVoiceOn = false;
        } else {
            mCurAudioTrackIndex = VOICE_ON_AUDIO_TRACK_INDEX;
            mVoiceOn = true;
        }
        mMediaPlayer.selectTrack(mAudioTrackIndexs.get(mCurAudioTrackIndex));
        RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
        TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
    }

    private void switchAudioTrack(int type) {
        // Sets the track for the requested voice state directly instead of toggling.
        if (!mAudioTrackSwitchable || !isInPlaybackState()) {
            LogUtils.error(TAG, "AudioTrack can't be switchable");
            return;
        }
        if (type != VOICE_ON && type != VOICE_OFF) {
            LogUtils.error(TAG, "Invalid mode");
            return;
        }
        mCurAudioTrackIndex = (type == VOICE_ON ? VOICE_ON_AUDIO_TRACK_INDEX : VOICE_OFF_AUDIO_TRACK_INDEX);
        mVoiceOn = (type == VOICE_ON);
        mMediaPlayer.selectTrack(mAudioTrackIndexs.get(mCurAudioTrackIndex));
        RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
        TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
    }

    /**
     * Audio channel related
     */
    private void parseAudioChannels() {
        // Probes the file again by path with a separate MediaExtractor. Channel switching is
        // allowed as soon as any audio track has two channels. An exception before that leaves it
        // off.
        mAudioChannelSwitchable = false;
        mCurAudioChannel = CHANNEL_STEREO;

        try {
            MediaExtractor audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(mPath);
            int numTracks = audioExtractor.getTrackCount();
            if (numTracks > 0) {
                for (int i = 0; i < numTracks; i++) {
                    MediaFormat mediaFormat = audioExtractor.getTrackFormat(i);
                    LogUtils.debug(TAG, "media mime : " + mediaFormat.getString(MediaFormat.KEY_MIME));
                    if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                        int audioChannels = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        LogUtils.info(TAG, "audio channels = " + audioChannels);
                        if (audioChannels == 2) {
                            mAudioChannelSwitchable = true;
                            break;
                        }
                    }
                }
            }
            audioExtractor.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchAudioChannel() {
        // Toggles between stereo (voice on) and left channel (voice off). Without
        // mCustomAudioManager nothing changes and no event is posted.
        if (!mAudioChannelSwitchable) {
            LogUtils.error(TAG, "AudioChannel can't be switchable");
            return;
        }
        if (mCustomAudioManager != null) {
            if (mCurAudioChannel == CHANNEL_STEREO) {
                mCurAudioChannel = CHANNEL_LEFT;
                mVoiceOn = false;
            } else {
                mCurAudioChannel = CHANNEL_STEREO;
                mVoiceOn = true;
            }
            LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>> CurAudioChannel = " + mCurAudioChannel);

            setAudioChannel(mCurAudioChannel);
            RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
            TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
        }
    }

    private void switchAudioChannel(int type) {
        // Sets the channel for the requested voice state: stereo for VOICE_ON, left for VOICE_OFF.
        if (!mAudioChannelSwitchable) {
            LogUtils.error(TAG, "AudioChannel can't be switchable");
            return;
        }
        if (type != VOICE_ON && type != VOICE_OFF) {
            LogUtils.error(TAG, "Invalid mode");
            return;
        }
        if (mCustomAudioManager != null) {
            mCurAudioChannel = (type == VOICE_ON ? CHANNEL_STEREO : CHANNEL_LEFT);
            mVoiceOn = (type == VOICE_ON);
            LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>> CurAudioChannel = " + mCurAudioChannel);
            setAudioChannel(mCurAudioChannel);
            RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
            TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
        }
    }

    private void setAudioChannel(int type) {
        // Checks by reflection on each call that setChannel exists on the service before calling
        // it.
        if (mCustomAudioManager != null && ReflectUtils.checkMethod(mCustomAudioManager.getClass(), "setChannel")) {
            mCustomAudioManager.setChannel(type);
        }
    }

    protected void setDisplay2(SurfaceHolder holder) {
        // Calls MediaPlayer's setDisplay2 by reflection, since it is not part of the public API. A
        // null holder detaches the second display. Failures are logged and ignored.
        try {
            Method method = mMediaPlayer.getClass().getDeclaredMethod("setDisplay2", SurfaceHolder.class);
            method.invoke(mMediaPlayer, holder);
        } catch (Exception e) {
            LogUtils.error(TAG, "setDisplay2 error......");
            e.printStackTrace();
        }
    }
}
