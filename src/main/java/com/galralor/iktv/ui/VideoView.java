/*
 * Plays one media file through MediaPlayer on this SurfaceView, with zoom modes,
 * voice-on/voice-off switching and pitch shifting. A path from startPlayback and a surface from
 * the holder callback must both exist before openVideo builds a player. Preparation runs
 * asynchronously, and the prepared listener then sizes the surface, starts playback, finds out
 * whether two audio tracks or a stereo channel allow the voice switch, and reapplies the tone.
 * mCurrentState follows the player while mTargetState keeps what callers asked for, so a request
 * made before preparation still takes effect afterwards. Commands arrive as RxBus events, and
 * state, loading and tone events are posted back on the same bus.
 */
package com.galralor.iktv.ui;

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
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.TTSManager;
import com.galralor.iktv.video.VideoViewControlPanel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * 视频播放View，支持多种缩放模式、音轨/声道切换及变调.
 */
public class VideoView extends SurfaceView {
    private static final String TAG = "VideoView";

    protected final Context mContext;
    /**
     * Obtained from the "custom_audio" system service and null-checked before every use; when it
     * is null, channel switching and channel resets do nothing.
     */
    protected CustomAudioManager mCustomAudioManager;
    private String mPath;
    /**
     * State of the player itself, changed only by this class's own calls and listener callbacks.
     */
    private int mCurrentState = STATE_IDLE;
    /**
     * State the caller asked for. It survives release(false) and reopening, so start() called
     * while preparing makes the prepared listener begin playback.
     */
    private int mTargetState = STATE_IDLE;
    protected SurfaceHolder mSurfaceHolder;
    private MediaPlayer mMediaPlayer;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mZoomMode = ZOOM_FULL_SCREEN_SCREEN_RATIO;
    private boolean mShowLoadProgressBar;
    private int mSeekWhenPrepared;  // recording the seek position while preparing
    private Disposable mUpdateProgressDisposable;
    private boolean mIsDualScreen;
    private float mBaseVolume = -1;     // 总音量(值为-1时不设置)

    /** 音轨音频格式 */
    private static final boolean DEBUG_AUDIO_TRACKS = false;
    /**
     * Positions of the audio tracks within the player's full track list, which is the index
     * selectTrack expects. For tracks [video, audio, audio] it holds [1, 2].
     */
    private final Vector<Integer> mAudioTrackIndexs = new Vector<>();
    /**
     * Index into mAudioTrackIndexs: 0 is the voice-on track and 1 is the voice-off track.
     */
    private int mCurTrackAudioIndex = 0;
    private boolean mAudioTrackSwitchable;
    private boolean mVoiceOn = true;
    private static final int VOICE_ON_AUDIO_TRACK_INDEX = 0;
    private static final int VOICE_OFF_AUDIO_TRACK_INDEX = 1;

    private static final int VOICE_ON = 0;
    private static final int VOICE_OFF = 1;

    /** 声道切换 */
    private boolean mAudioChannelSwitchable;
    private static final int CHANNEL_LEFT = 0;
    private static final int CHANNEL_RIGHT = 1;
    private static final int CHANNEL_STEREO = 2;
    /**
     * Channel value last sent to CustomAudioManager. Voice off is played as CHANNEL_LEFT and voice
     * on as CHANNEL_STEREO.
     */
    private int mCurAudioChannel = CHANNEL_STEREO;

    protected VideoViewControlPanel mVideoViewControlPanel;

    /** 音调 */
    private boolean mMusicToneSwitchable;
    /**
     * Index into mMusicPitch, kept between 0 and length - 1 by raiseTone, lowerTone and setTone.
     */
    private int mTone;
    /**
     * Seventeen pitch factors in steps of 0.01. The middle entry, index 17 / 2 = 8, is 1.0f, which
     * leaves the pitch unchanged.
     */
    private static float[] mMusicPitch = new float[]{0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.0f,
        1.01f, 1.02f, 1.03f, 1.04f, 1.05f, 1.06f, 1.07f, 1.08f};
    public static final int CMD_PLAY = 0;
    public static final int CMD_PAUSE = 1;
    public static final int CMD_PLAY_PAUSE = 2;
    public static final int CMD_RESTART = 3;
    public static final int CMD_PREV = 4;
    public static final int CMD_NEXT = 5;
    public static final int CMD_SWITCH_VOICE = 6;
    public static final int CMD_SWITCH_VOICE_ON = 7;
    public static final int CMD_SWITCH_VOICE_OFF = 8;
    public static final int CMD_RAISE_TONE = 9;
    public static final int CMD_LOWER_TONE = 10;
    public static final int CMD_SET_TONE = 11;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * These two values are not player states; they are only posted in StateChangeEvent to report
     * the voice mode.
     */
    public static final int STATE_VOICE_ON = 6;
    public static final int STATE_VOICE_OFF = 7;

    private static final int ZOOM_FULL_SCREEN_VIDEO_RATIO = 0;      // 向原始比例靠齐,下边界或者左右边界向屏幕靠齐(fit inside)
    private static final int ZOOM_FULL_SCREEN_SCREEN_RATIO = 1;
    private static final int ZOOM_ORIGIN_SIZE = 2;
    private static final int ZOOM_4R3 = 3;
    private static final int ZOOM_16R9 = 4;

    private static final boolean DEBUG = false;

    /** 双屏显示 */
    protected boolean mSupportDualScreen;
    protected int mDualScreenType;
    /**
     * True only if MediaPlayer declares a method named setDisplay2, which is checked once in
     * init(); the reflective call in setDisplay2() depends on it.
     */
    private boolean mSupportSetDisplay2Method;
    private Method mSetDisplay2Method;
    protected SurfaceHolder mSurfaceHolder2;
    /**
     * Set once the dual-screen surfaceCreated path has opened the video, so a later surfaceCreated
     * does not open it a second time.
     */
    protected boolean mPresentation2Start;

    private int mSurfaceWidth;
    private int mSurfaceHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
        subscribeEvents();
    }

    private void init() {
        // Starts at the neutral pitch, 1.0f, for every new view.
        mTone = mMusicPitch.length / 2;
        mMusicToneSwitchable = DeviceUtils.isMusicToneSwitchable();
        mSupportDualScreen = DeviceUtils.isDualScreenEnable();
        mDualScreenType = DeviceUtils.getDualScreenType();
        mSupportSetDisplay2Method = checkMethod(MediaPlayer.class, "setDisplay2");
        LogUtils.debug(TAG, "Support SetDisplay2Method: " + mSupportSetDisplay2Method);
        mCustomAudioManager = (CustomAudioManager) mContext.getSystemService("custom_audio");
        //noinspection deprecation
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Playback cannot begin until this callback reports a created surface, because openVideo
        // returns early while mSurfaceHolder is null.
        getHolder().addCallback(mSHCallback);
    }

    protected void subscribeEvents() {
        // The subscription is stored under this view, and onDestroy removes it through
        // unRegisterSubscribe(this). Each command calls the matching playback method and, for most
        // of them, speaks a TTS prompt.
        RxBus.getInstance().addDisposable(this,
            RxBus.getInstance().registerSubscribe(VideoViewEvent.ControlEvent.class, event -> {
                int command = event.getCommand();
                LogUtils.debug(TAG, "command = " + command);
                switch (command) {
                case CMD_PLAY:
                    start();
                    TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_play));
                    break;
                case CMD_PAUSE:
                    pause();
                    TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_pause));
                    break;
                case CMD_RESTART:
                    restart();
                    TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_restart));
                    break;
                case CMD_PREV:
                    playPrev();
                    break;
                case CMD_NEXT:
                    playNext();
                    TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_play_next));
                    break;
                case CMD_SWITCH_VOICE:
                    switchAudioMode();
                    break;
                case CMD_SWITCH_VOICE_ON:
                    switchAudioMode(VOICE_ON);
                    break;
                case CMD_SWITCH_VOICE_OFF:
                    switchAudioMode(VOICE_OFF);
                    break;
                case CMD_RAISE_TONE:
                    raiseTone(true);
                    break;
                case CMD_LOWER_TONE:
                    lowerTone(true);
                    break;
                case CMD_PLAY_PAUSE:
                    // The prompt is chosen after toggling, so it reads the new state: a paused
                    // player that starts plays tts_play.
                    playOrPause();
                    TTSManager.getInstance(mContext).playTTS(
                        mContext.getString(isPlaying() ? R.string.tts_play : R.string.tts_pause));
                    break;
                default:
                    break;
                }
            }, Throwable::printStackTrace));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video dimension only when the spec is UNSPECIFIED; AT_MOST and
        // EXACTLY give the spec's size.
        int targetWidth = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int targetHeight = getDefaultSize(mVideoHeight, heightMeasureSpec);
        // 视频的宽度或者高度为0时直接使用默认尺寸
        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            setMeasuredDimension(targetWidth, targetHeight);
            return;
        }

        // setVideoSize shrinks this window size according to mZoomMode and sets the measured
        // dimension.
        setVideoSize(targetWidth, targetHeight);
    }

    protected void onVideoRenderingStart() {
        if (mShowLoadProgressBar) {
            // Pairs with the LoadMediaEvent(false) posted by openVideo, marking that the first
            // frame has been rendered.
            RxBus.getInstance().post(new VideoViewEvent.LoadMediaEvent(true));
        }
    }

    protected void onCompletion(MediaPlayer mp) {
        stopUpdateProgressTimer();
    }

    protected void onError(MediaPlayer mp, int framework_err, int impl_err) {
        stopUpdateProgressTimer();
    }

    private void setVideoSize(int winWidth, int winHeight) {
        int finalWidth = winWidth;
        int finalHeight = winHeight;
        switch (mZoomMode) {
        // 向原始比例靠齐,下边界或者左右边界向屏幕靠齐(fit inside)
        case ZOOM_FULL_SCREEN_VIDEO_RATIO:
            // The products compare aspect ratios without division. Video 1920x1080 in a 1280x1024
            // window: 1920*1024 = 1966080 > 1280*1080 = 1382400, so the video is relatively wider
            // and the height becomes 1080*1280/1920 = 720.
            if (mVideoWidth * winHeight > winWidth * mVideoHeight) {
                finalHeight = mVideoHeight * winWidth / mVideoWidth;
            } else if (mVideoWidth * winHeight < winWidth * mVideoHeight) {
                finalWidth = mVideoWidth * winHeight / mVideoHeight;
            }
            break;
        // The view keeps the full window size, so the picture is stretched to the screen's ratio.
        case ZOOM_FULL_SCREEN_SCREEN_RATIO:
            break;
        case ZOOM_ORIGIN_SIZE:
            // Each side is capped separately at the video's size; a smaller window is not scaled
            // to keep the ratio.
            if (finalWidth > mVideoWidth) {
                finalWidth = mVideoWidth;
            }
            if (finalHeight > mVideoHeight) {
                finalHeight = mVideoHeight;
            }
            break;
        case ZOOM_4R3:
            // Fits the largest 4:3 box into the window. For 1920x1080: 1920*3 = 5760 > 1080*4 =
            // 4320, so the width becomes 1080*4/3 = 1440.
            if (finalWidth * 3 > finalHeight * 4) {
                finalWidth = finalHeight * 4 / 3;
            } else {
                finalHeight = finalWidth * 3 / 4;
            }
            break;
        case ZOOM_16R9:
            // Same fit for 16:9. For 1280x1024: 1280*9 = 11520 is not greater than 1024*16 =
            // 16384, so the height becomes 1280*9/16 = 720.
            if (finalWidth * 9 > finalHeight * 16) {
                finalWidth = finalHeight * 16 / 9;
            } else {
                finalHeight = finalWidth * 9 / 16;
            }
            break;
        default:
            break;
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            // On API 25 dual-screen devices whose type is not 3, the video opens only once the
            // second surface holder exists, and only the first time, guarded by
            // mPresentation2Start.
            if (mSupportDualScreen && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                if (3 != mDualScreenType) {
                    if (mSurfaceHolder2 != null && !mPresentation2Start) {
                        mPresentation2Start = true;
                        openVideo();
                    }
                } else {
                    openVideo();
                }
            } else {
                openVideo();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            mSurfaceWidth = w;
            mSurfaceHeight = h;
            // Resumes only when a start was requested and the surface already matches the video
            // size that the prepared listener set with setFixedSize.
            boolean isValidState = mTargetState == STATE_PLAYING;
            boolean hasValidSize = (mVideoWidth == w && mVideoHeight == h);
            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                start();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // after we return from this we can't use the surface any more
            mSurfaceHolder = null;
            // Clears the target state as well, because the player cannot keep rendering once the
            // surface is gone.
            release(true);
        }
    };

    /**
     * Check whether the called MediaPlayer object is in a valid state.
     * Some methods are valid in certain specific states, and will throw exception
     * if they are called in invalid state.
     *
     * @return a boolean to indicate whether the MediaPlayer object is in a valid state
     */
    private boolean isInPlaybackState() {
        // True for the prepared, playing, paused and completed states, in which start, pause,
        // seekTo and getCurrentPosition may be called on the player.
        return(mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
            && mCurrentState != STATE_PREPARING);
    }

    protected void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            if (mSupportDualScreen && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                if (3 != mDualScreenType) {
                    if (mSupportSetDisplay2Method) {
                        // Detaches the second display before the player is reset, on the same
                        // device condition under which openVideo attached it.
                        setDisplay2(null);
                    }
                }
            }
            // Also stops the progress timer even when no player exists, so calling this repeatedly
            // is harmless.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }

        stopUpdateProgressTimer();
    }

    protected synchronized void openVideo() {
        // Both the path and the surface are needed; each event that supplies one (startPlayback or
        // surfaceCreated) calls this method again.
        if (TextUtils.isEmpty(mPath)) {
            // not ready for playback just yet, will try again later
            LogUtils.error(TAG, "openVideo error, empty file path.");
            return;
        }

        if (mSurfaceHolder == null) {
            // not ready for playback just yet, will try again later
            LogUtils.error(TAG, "openVideo error, SurfaceHolder is null.");
            return;
        }

        if (mShowLoadProgressBar) {
            // 发送加载媒体事件
            RxBus.getInstance().post(new VideoViewEvent.LoadMediaEvent(false));
        }

        // Passing false keeps mTargetState, so a play or pause request made before reopening still
        // applies to the new player.
        release(false);
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mVideoSizeChangedListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);

            mMediaPlayer.setDataSource(mPath);
            // Must be called before prepareAsync; setDataSource must come first, since it moves
            // the player out of its idle state.
            mMediaPlayer.setDisplay(mSurfaceHolder);

            if (mSurfaceHolder2 != null) {
                if (mSupportDualScreen && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    if (3 != mDualScreenType) {
                        if (mSupportSetDisplay2Method) {
                            setDisplay2(mSurfaceHolder2);
                        }
                    }
                }
            }

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // -1 means no base volume was set, so the player's default volume stays. A value set
            // later applies only when the next file is opened.
            if (mBaseVolume != -1) {
                mMediaPlayer.setVolume(mBaseVolume, mBaseVolume);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);

            /**
             * don't need to call start() here for the value of mTargetState
             * is set to STATE_PLAYING until start() was called from the user
             */
            mMediaPlayer.prepareAsync();
            // we don't set the target state here either, but preserve the
            // target state that was there before.

            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException ex) {
            Log.w(TAG, "Unable to open content: ", ex);
            // Sends the failure through the same path as player errors, which sets both states to
            // STATE_ERROR and stops the progress timer.
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNSUPPORTED, 0);
        }
    }

    /**
     * 是否非4K视频
     */
    private boolean isNot4KVideo() {
        // True unless both sides reach 4K. 1920x1080 gives true; 3840x2160 gives false, and so
        // does 4096x2160.
        return mVideoWidth < 3840 || mVideoHeight < 2160;
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = mp -> {
        mCurrentState = STATE_PREPARED;

        // 准备完成后回调
        if (mSeekWhenPrepared != 0) {
            // The current state is already STATE_PREPARED, so seekTo goes to the player right away
            // and clears the saved position.
            seekTo(mSeekWhenPrepared);         // 跳转到准备前记录的播放位置
        }

        // get the video size
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // 非4K视频才设置固定尺寸
            if (isNot4KVideo()) {
                // Makes the surface buffer match the video. surfaceChanged then reports the same
                // size, and its size check passes.
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            }
            // Starts when an explicit play request exists and either the surface already has the
            // video size or the video is taller than 1080 lines.
            if (((mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight) || (mVideoHeight > 1080))
                    && mTargetState == STATE_PLAYING) {
                start();
            }

            // Any target other than paused also starts playback, so a newly opened file plays by
            // itself unless pause() was requested first.
            if (mTargetState != STATE_PAUSED) {
                start();
            }
        } else if (mTargetState == STATE_PLAYING) {
            start();
        }

        /** 音轨、声道适配 */
        parseAudioTracks();
        // Channel detection runs only when the file lacks exactly two audio tracks, because track
        // switching takes priority.
        if (!mAudioTrackSwitchable) {
            parseAudioChannels();
        }
        LogUtils.verbose(TAG, "********************************************************************");
        LogUtils.verbose(TAG, "File: " + mPath);
        LogUtils.verbose(TAG, "VoiceOn: " + mVoiceOn);
        LogUtils.verbose(TAG, "AudioTrackSwitchable: " + mAudioTrackSwitchable);
        LogUtils.verbose(TAG, "AudioChannelSwitchable: " + mAudioChannelSwitchable);
        LogUtils.verbose(TAG, "CustomAudioManager: " + mCustomAudioManager);
        LogUtils.verbose(TAG, "********************************************************************");
        LogUtils.verbose(TAG, "     ");

        if (mAudioTrackSwitchable) {    // 切换音轨
            if (!mVoiceOn) {
                mCurTrackAudioIndex = VOICE_OFF_AUDIO_TRACK_INDEX;
                // Safe to read index 1 here, since mAudioTrackSwitchable means parseAudioTracks
                // found exactly two audio tracks. The voice-off choice carries over from the
                // previous file.
                mMediaPlayer.selectTrack(mAudioTrackIndexs.get(VOICE_OFF_AUDIO_TRACK_INDEX));
            }
            if (mCustomAudioManager != null) {
                // The output is reset to stereo, since the voice is removed by track choice and
                // not by channel.
                mCustomAudioManager.setChannel(CHANNEL_STEREO);
            }
        } else {
            if (mAudioChannelSwitchable) {      // 切换音频通道(原唱->伴唱)
                if (mCustomAudioManager != null) {
                    mCustomAudioManager.setChannel(mVoiceOn ? CHANNEL_STEREO : CHANNEL_LEFT);
                }
            } else {
                // With neither track nor channel switching, the voice cannot be turned off, so the
                // mode is forced back on for this file.
                mVoiceOn = true;
                if (mCustomAudioManager != null) {
                    mCustomAudioManager.setChannel(CHANNEL_STEREO);
                }
            }
        }

        RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
        // Reapplies the current pitch to the new player, since playback parameters start at their
        // defaults on each prepared player.
        setTone(mTone, false);
        startUpdateProgressTimer();
    };

    private void startUpdateProgressTimer() {
        stopUpdateProgressTimer();
        // Fires 200 ms after subscribing and then once per second, on the main thread. It
        // refreshes the panel only while the panel is showing.
        mUpdateProgressDisposable = Observable.interval(200, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                if (mMediaPlayer != null && mVideoViewControlPanel != null && mVideoViewControlPanel.isShowing()) {
                    mVideoViewControlPanel.updateProress(getCurrentPosition(), getDuration());
                }
            }, throwable -> LogUtils.error(TAG, "Failed to UpdateProgressTimer", throwable));
    }

    private void stopUpdateProgressTimer() {
        // The disposable is not cleared, so startUpdateProgressTimer can call this first without
        // checking anything.
        if (mUpdateProgressDisposable != null && !mUpdateProgressDisposable.isDisposed()) {
            mUpdateProgressDisposable.dispose();
        }
    }

    /**
     * 设置总音量值(范围：0-1)
     */
    public void setBaseVolume(float baseVolume) {
        mBaseVolume = baseVolume;
    }

    public void setControlPanel(VideoViewControlPanel controlPanel) {
        if (controlPanel == null) {
            LogUtils.error(TAG, "ControlPanel is null.");
            return;
        }
        mVideoViewControlPanel = controlPanel;
        // Restarts the timer so that the new panel starts receiving progress updates.
        startUpdateProgressTimer();
    }

    public void setDualScreen(boolean isDualScreen) {
        mIsDualScreen = isDualScreen;
    }

    public void setShowLoadProgressBar(boolean showLoadProgressBar) {
        mShowLoadProgressBar = showLoadProgressBar;
    }

    public void setZoomMode(int mode) {
        // A repeated mode is ignored, which also avoids an extra layout pass.
        if (mode == mZoomMode) {
            return;
        }

        mZoomMode = mode;
        // Without a known video size, the new mode takes effect at the next measure; requestLayout
        // triggers onMeasure, which reapplies setVideoSize.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // 非4K视频才设置固定尺寸
            if (isNot4KVideo()) {
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            }
            requestLayout();
        }
    }

    private final MediaPlayer.OnCompletionListener mCompletionListener = mp -> {
        LogUtils.info(TAG, "onCompletion......");
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        VideoView.this.onCompletion(mp);
    };

    private final MediaPlayer.OnErrorListener mErrorListener = (mp, framework_err, impl_err) -> {
        LogUtils.error(TAG, "onError, error message: " + "what = " + framework_err + ", extra = " + impl_err);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        VideoView.this.onError(mp, framework_err, impl_err);
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    };

    private final MediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = (mp, width, height) -> {
        // Uses the player's getters, not the callback arguments, and only updates the buffer size;
        // no new layout is requested here.
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // 非4K视频才设置固定尺寸
            if (mVideoWidth < 3840 || mVideoHeight < 2160) {
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            }
        }
    };

    // rendering info listener
    private final MediaPlayer.OnInfoListener mInfoListener = (mp, what, extra) -> {
        LogUtils.debug(TAG, "===== what = " + what + ", extra = " + extra);

        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Video is now visible
            VideoView.this.onVideoRenderingStart();
        }
        // Every info code is reported as handled; only rendering start does anything.
        return true;
    };

    public boolean isPlaying() {
        return(isInPlaybackState() && mMediaPlayer.isPlaying());
    }

    public void playNext() {
    }

    public void playPrev() {
    }

    public void startPlayback(String path) {
        mPath = path;
        // A new file always starts from the beginning, and any position saved by setPosition is
        // dropped. restart() relies on this to play from zero. A pause asked for the last file does
        // not hold the new one.
        mSeekWhenPrepared = 0;
        // A play target is left as it is, so restarting while playing keeps playing once prepared.
        if (mTargetState == STATE_PAUSED) {
            mTargetState = STATE_IDLE;
        }
        openVideo();
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Unlike release(), this does not stop the progress timer or detach the second
            // display.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PLAYING));
        }
        // Set even when the player is not ready yet, so the prepared listener or surfaceChanged
        // will start it later.
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
                RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PAUSED));
            }
        }
        // Recorded even if nothing is playing, which stops the prepared listener from starting the
        // next file.
        mTargetState = STATE_PAUSED;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getDuration() {
        if (mMediaPlayer != null) {
            // Reads the player whenever it exists, including while it is preparing.
            return mMediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    // seek to the specific position
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // Before preparation the position is only stored; the prepared listener or
            // surfaceChanged applies it.
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public void rewind(int seconds) {
        // Positions are in milliseconds, so 10 seconds back from 4000 ms gives -6000, which is
        // clamped to 0.
        int position = getCurrentPosition() - seconds * 1000;
        if (position < 0) {
            position = 0;
        }

        seekTo(position);
    }

    public void forward(int seconds) {
        int position = getCurrentPosition() + seconds * 1000;
        seekTo(position);
    }

    public void playOrPause() {
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
        }
    }

    public void restart() {
        // startPlayback clears the saved position and reopens the same path, so playback begins
        // again from zero.
        startPlayback(mPath);
    }

    private void parseAudioTracks() {
        // Detection starts over for each prepared file, and the voice-on track is selected by
        // default.
        mAudioTrackIndexs.clear();
        mCurTrackAudioIndex = 0;

        MediaPlayer.TrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
        if (trackInfos != null && trackInfos.length > 0) {
            for (int i = 0; i < trackInfos.length; i++) {
                MediaPlayer.TrackInfo trackInfo = trackInfos[i];
                int type = trackInfo.getTrackType();
                if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    mAudioTrackIndexs.add(i);
                }
            }
        }

        // Exactly two audio tracks are needed; one, or three or more, disables track switching.
        mAudioTrackSwitchable = mAudioTrackIndexs.size() == 2;
    }

    private void parseAudioChannels() {
        mAudioChannelSwitchable = false;
        mCurAudioChannel = CHANNEL_STEREO;

        try {
            // Opens the file a second time, apart from the player, just to read the channel count
            // of each track.
            MediaExtractor mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(mPath);
            int numTracks = mediaExtractor.getTrackCount();
            if (numTracks > 0) {
                for (int i = 0; i < numTracks; i++) {
                    MediaFormat format = mediaExtractor.getTrackFormat(i);
                    LogUtils.debug(TAG, "media mime : " + format.getString(MediaFormat.KEY_MIME));
                    // audio-track
                    if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        LogUtils.info(TAG, "audio channels = " + channels);
                        // The first stereo audio track is enough to allow the voice switch; a mono
                        // track, or a format with no channel count (which throws and is caught),
                        // leaves it off.
                        if (channels == 2) {
                            mAudioChannelSwitchable = true;
                            break;
                        }
                    }
                }
            }
            mediaExtractor.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 音轨切换
     */
    public void switchAudioMode() {
        // Track switching is checked first, matching the preference used in the prepared listener.
        if (mAudioTrackSwitchable) {
            switchAudioTrack();
        } else if (mAudioChannelSwitchable) {
            switchAudioChannel();
        } else {
            LogUtils.error(TAG, "[" + mPath + "] can't switch track or channel.");
        }
    }

    public void switchAudioMode(int mode) {
        if (mAudioTrackSwitchable) {
            switchAudioTrack(mode);
        } else if (mAudioChannelSwitchable) {
            switchAudioChannel(mode);
        } else {
            LogUtils.error(TAG, "[" + mPath + "] can't switch track or channel.");
        }
    }

    public void switchAudioTrack() {
        // Needs a prepared player, because selectTrack is called directly on it.
        if (!mAudioTrackSwitchable || !isInPlaybackState()) {
            return;
        }

        // Toggles between the two entries of mAudioTrackIndexs and keeps mVoiceOn in step with the
        // track index.
        if (mCurTrackAudioIndex == 0) {
            mCurTrackAudioIndex = VOICE_OFF_AUDIO_TRACK_INDEX;
            mVoiceOn = false;
        } else {
            mCurTrackAudioIndex = VOICE_ON_AUDIO_TRACK_INDEX;
            mVoiceOn = true;
        }

        mMediaPlayer.selectTrack(mAudioTrackIndexs.get(mCurTrackAudioIndex));
        RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
        TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
    }

    public void switchAudioTrack(int mode) {
        if (!mAudioTrackSwitchable || !isInPlaybackState()) {
            LogUtils.error(TAG, "AudioTrack can't be switchable");
            return;
        }

        // Only VOICE_ON and VOICE_OFF are accepted, and they map to track positions 0 and 1.
        if (mode != VOICE_ON && mode != VOICE_OFF) {
            LogUtils.error(TAG, "Invalid mode");
            return;
        }

        mCurTrackAudioIndex = (mode == VOICE_ON ? VOICE_ON_AUDIO_TRACK_INDEX : VOICE_OFF_AUDIO_TRACK_INDEX);
        mVoiceOn = (mode == VOICE_ON);

        mMediaPlayer.selectTrack(mAudioTrackIndexs.get(mCurTrackAudioIndex));
        RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
        TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
    }

    public void switchAudioChannel() {
        if (!mAudioChannelSwitchable) {
            LogUtils.error(TAG, "AudioChannel can't be switchable");
            return;
        }

        // Without the custom audio service nothing changes, including mVoiceOn, and no event is
        // posted.
        if (mCustomAudioManager != null) {
            // Toggles only between stereo and left, so a right-channel value set elsewhere also
            // returns to stereo.
            if (mCurAudioChannel == CHANNEL_STEREO) {
                mCurAudioChannel = CHANNEL_LEFT;
                mVoiceOn = false;
            } else {
                mCurAudioChannel = CHANNEL_STEREO;
                mVoiceOn = true;
            }
            LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>> CurAudioChannel = " + mCurAudioChannel);
            mCustomAudioManager.setChannel(mCurAudioChannel);
            RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
            TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
        }
    }

    public void switchAudioChannel(int mode) {
        if (!mAudioChannelSwitchable) {
            LogUtils.error(TAG, "AudioChannel can't be switchable");
            return;
        }

        if (mode != VOICE_ON && mode != VOICE_OFF) {
            LogUtils.error(TAG, "Invalid mode");
            return;
        }

        if (mCustomAudioManager != null) {
            mCurAudioChannel = (mode == VOICE_ON) ? CHANNEL_STEREO : CHANNEL_LEFT;
            mVoiceOn = (mode == VOICE_ON);

            LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>> CurAudioChannel = " + mCurAudioChannel);
            mCustomAudioManager.setChannel(mCurAudioChannel);
            RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
            TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
        }
    }

    public void testSwitchAudioChannel(int channel) {
        if (mCustomAudioManager != null) {
            // Sends the raw channel value without updating mCurAudioChannel or mVoiceOn.
            mCustomAudioManager.setChannel(channel);
        }
    }

    public void raiseTone(boolean showDialog) {
        // setPlaybackParams exists only from API 23 (M), so older devices never change the tone.
        if (!mMusicToneSwitchable || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (mMediaPlayer != null) {
            mTone += 1;
            // At the top index, 16, a raise keeps mTone at 16 and leaves the pitch unchanged; the
            // dialog event is still posted.
            if (mTone > mMusicPitch.length - 1) {
                mTone = mMusicPitch.length - 1;
            } else {
                // 改变变调倍数：speed 1,  pitch 0.5-2（比如想升高半音可直接设置pitch为1.059463）
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1.0f)
                    .setPitch(mMusicPitch[mTone]));
            }
            if (showDialog) {
                RxBus.getInstance().post(new CommonEvent.ShowToneDialogEvent(mTone));
            }
        }
    }

    public void lowerTone(boolean showDialog) {
        if (!mMusicToneSwitchable || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (mMediaPlayer != null) {
            mTone -= 1;
            // At index 0 the tone stays at 0 and the pitch is not touched again.
            if (mTone < 0) {
                mTone = 0;
            } else {
                // 改变变调倍数：speed 1,  pitch 0.5-2（比如想升高半音可直接设置pitch为1.059463）
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1.0f).setPitch(mMusicPitch[mTone]));
            }
            if (showDialog) {
                RxBus.getInstance().post(new CommonEvent.ShowToneDialogEvent(mTone));
            }
        }
    }

    public void setTone(int tone, boolean showDialog) {
        if (!mMusicToneSwitchable || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (mMediaPlayer != null) {
            // Out-of-range values are ignored, keeping the current tone; the prepared listener
            // passes mTone, which is always in range.
            if (tone < 0 || tone >= mMusicPitch.length) {
                return;
            }
            mTone = tone;
            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1.0f).setPitch(mMusicPitch[mTone]));
            if (showDialog) {
                RxBus.getInstance().post(new CommonEvent.ShowToneDialogEvent(mTone));
            }
        }
    }

    public void onDestroy() {
        // Releases the player and clears the target state, then removes this view's bus
        // subscription.
        release(true);
        stopUpdateProgressTimer();
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    /**
     * 暂停并记录当前播放位置
     */
    public void setPosition() {
        if (mMediaPlayer != null) {
            // Pauses the player directly, so mCurrentState and mTargetState still say what they
            // said before. The saved position is used by the next preparation that does not go
            // through startPlayback.
            mMediaPlayer.pause();
            mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
            LogUtils.debug(TAG, "setPosition, position = " + mSeekWhenPrepared);
        }
    }

    private boolean checkMethod(Class clazz, String methodName) {
        // Only methods declared by the class itself are searched, and only by name, so any
        // overload named setDisplay2 counts.
        java.lang.reflect.Method[] listMethod = clazz.getDeclaredMethods();
        for (java.lang.reflect.Method method : listMethod) {
            if (methodName.equals(method.getName())) {
                return true;
            }
        }
        return false;
    }

    protected void setDisplay2(SurfaceHolder surfaceHolder) {
        try {
            // Requires a live mMediaPlayer; both callers reach this only after checking or
            // creating the player.
            Class mediaPlayerClass = mMediaPlayer.getClass();
            // The method is looked up again on each call, with a single SurfaceHolder parameter; a
            // missing method is logged and otherwise ignored.
            Method setDisplay2Method = mediaPlayerClass.getDeclaredMethod("setDisplay2", SurfaceHolder.class);
            setDisplay2Method.invoke(mMediaPlayer, surfaceHolder);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "setDisplay2 error......");
            e.printStackTrace();
        }
    }

    public CustomAudioManager getCustomAudioManager() {
        return mCustomAudioManager;
    }
}
