/*
 * Provides a SurfaceView base for karaoke video playback that holds playback settings and turns
 * bus commands into control calls. The constructor reads the media secret key and subscribes to
 * VideoViewEvent.ControlEvent on RxBus; each command code is switched to a control method such as
 * start, switchVocal, setTone or setAB. Most control and listener methods here only log or do
 * nothing, so their behaviour comes from any override. init must be called separately to set tone,
 * speed, pitch and play-mode defaults. setControlPanel starts a one-second timer that runs
 * updateProgress and then checkAB. onCompletion and onError stop that timer, and onDestroy stops
 * it and also drops the bus registration.
 */
package com.galralor.iktv.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.TTSManager;
import com.galralor.iktv.mediaplayer.OnBufferingListener;
import com.galralor.iktv.mediaplayer.OnCompletionListener;
import com.galralor.iktv.mediaplayer.OnErrorListener;
import com.galralor.iktv.mediaplayer.OnPauseListener;
import com.galralor.iktv.mediaplayer.OnPlayListener;
import com.galralor.iktv.mediaplayer.OnPreparedListener;
import com.galralor.iktv.mediaplayer.OnStopListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class BaseVideoView extends SurfaceView implements MediaPlayerControl, OnPreparedListener, OnPlayListener,
        OnPauseListener, OnStopListener, OnBufferingListener, OnCompletionListener, OnErrorListener {
    
    private static final String TAG = BaseVideoView.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_MEDIAPLAYER_CONTROL = true;
    private static final boolean DEBUG_AUDIO_TRACKS = false;
    
    /**
     * Only these two values are accepted by setPlayMode.
     */
    public static final int PLAY_MODE_CYCLE = 1;
    public static final int PLAY_MODE_SINGLE_CYCLE = 2;
    
    /**
     * 缩放模式：
     * ZOOM_FULL_SCREEN_VIDEO_RATIO：维持原视频宽高比，尽量撑满屏幕；
     * ZOOM_FULL_SCREEN_SCREEN_RATIO：按屏幕比例撑满屏幕，不等比缩放视频（原视频比例会失真）；
     * ZOOM_ORIGIN_SIZE：维持原视频比例的真实大小；
     * ZOOM_4R3：维持视频播放4:3的宽高比；
     * ZOOM_16R9：维持视频播放16:9的宽高比；
     */
    public static final int ZOOM_FULL_SCREEN_VIDEO_RATIO = 0;
    public static final int ZOOM_FULL_SCREEN_SCREEN_RATIO = 1;
    public static final int ZOOM_ORIGIN_SIZE = 2;
    public static final int ZOOM_4R3 = 3;
    public static final int ZOOM_16R9 = 4;
    
    /**
     * Threshold for isNot4KVideo: a video counts as 4K only when both its width and its height
     * reach these values.
     */
    private static final int VIDEO_4K_WIDTH = 3840;
    private static final int VIDEO_4K_HEIGHT = 2160;
    
    /**
     * Inclusive bounds checked by isSpeedValid; for example 0.5 passes and 25 fails.
     */
    public static final float SPEED_MIN = 0.01f;
    public static final float SPEED_DEF = 1f;
    public static final float SPEED_MAX = 20f;
    
    /**
     * Inclusive bounds checked by isPitchValid; for example 0.2 fails and 2.0 passes.
     */
    public static final float PITCH_MIN = 0.25f;// 1/4
    public static final float PITCH_DEF = 1f;
    public static final float PITCH_MAX = 4f;
    
    /**
     * 通道顺序：LEFT、RIGHT、STEREO
     */
    protected static final int CHANNEL_LEFT = 0;
    protected static final int CHANNEL_RIGHT = 1;
    protected static final int CHANNEL_STEREO = 2;
    
    protected static final int VOICE_ON = 0;// 有声
    protected static final int VOICE_OFF = 1;// 无声
    
    /**
     * 0：原版音轨；
     * 1：伴唱音轨；
     */
    protected static final int VOICE_ON_AUDIO_TRACK_INDEX = 0;// 有声原版音轨索引
    protected static final int VOICE_OFF_AUDIO_TRACK_INDEX = 1;// 无声伴奏音轨索引
    
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_INVALID_SECRET_KEY = -200000;
    
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_VOICE_ON = 6;
    public static final int STATE_VOICE_OFF = 7;
    
    /**
     * Command codes read from ControlEvent.getCommand in subscribeEvents. A value that has no case
     * there reaches the default branch and is ignored.
     */
    public static final int CMD_PLAY = 0;
    public static final int CMD_PAUSE = 1;
    public static final int CMD_PLAY_PAUSE = 2;
    public static final int CMD_RESTART = 3;
    public static final int CMD_PREV = 4;
    public static final int CMD_NEXT = 5;
    public static final int CMD_SWITCH_VOICE = 6;
    public static final int CMD_SWITCH_VOICE_ON = 7;
    public static final int CMD_SWITCH_VOICE_OFF = 8;
    public static final int CMD_FORWARD = 9;
    public static final int CMD_REWIND = 10;
    public static final int CMD_RAISE_TONE = 11;
    public static final int CMD_LOWER_TONE = 12;
    public static final int CMD_SET_TONE = 13;
    public static final int CMD_SET_PITCH = 14;
    public static final int CMD_RESET_PITCH = 15;
    public static final int CMD_SET_ORIGINAL_PITCH_INDEX = 16;
    public static final int CMD_SET_NEW_PITCH_INDEX = 17;
    public static final int CMD_SET_SPEED = 18;
    public static final int CMD_SET_PLAY_MODE = 19;
    public static final int CMD_SET_AB = 20;
    public static final int CMD_CANCEL_AB = 21;
    
    /**
     * Nineteen ratios from 0.55 to 1.45 in steps of 0.05. init sets mTone to 19 / 2 = 9, and index
     * 9 holds 1f, which is the unshifted pitch.
     */
    protected static float[] mMusicPitch = {0.55f, 0.6f, 0.65f, 0.7f, 0.75f, 0.8f, 0.85f, 0.9f, 0.95f, 1f, 1.05f,
            1.1f, 1.15f, 1.2f, 1.25f, 1.3f, 1.35f, 1.4f, 1.45f};
    
    /**
     * Step used for the bus commands CMD_FORWARD and CMD_REWIND.
     */
    protected static final int DEFAULT_FORWARD_REWIND_SECONDS = 15;
    
    /**
     * Sentinel meaning no pitch index has been chosen. init and resetPitch store it, and -1 lies
     * outside every array index.
     */
    public static final int DEF_PITCH_INDEX = -1;
    
    protected Context mContext;
    
    protected String mName;
    protected String mPath;
    
    protected boolean mEncrypted;
    /**
     * Read once per view in the constructor and not refreshed afterwards.
     */
    protected String mSecretKey;
    
    /**
     * 代表切换音轨功能
     */
    protected boolean mAudioTrackSwitchable;
    
    /**
     * SetAudioChannel
     */
    protected boolean mAudioChannelSwitchable;
    
    protected boolean mMusicToneSwitchable;
    
    /**
     * 0：原版音轨；
     * 1：伴唱音轨；
     */
    protected Vector<Integer> mAudioTrackIndexs = new Vector<Integer>();
    /**
     * A new view starts on the original-vocal track and in stereo.
     */
    protected int mCurAudioTrackIndex = VOICE_ON_AUDIO_TRACK_INDEX;
    protected int mCurAudioChannelIndex = CHANNEL_STEREO;
    protected int mCurAudioChannel = CHANNEL_STEREO;
    
    /**
     * Both stay 0 until a video size is assigned. While either is 0, onMeasure uses the plain
     * default size.
     */
    protected int mVideoWidth;
    protected int mVideoHeight;
    
    /**
     * setVideoSize has no case for this default mode, so the view is measured at the full size
     * that the layout offers.
     */
    protected int mZoomMode = ZOOM_FULL_SCREEN_SCREEN_RATIO;
    
    private boolean mResume;
    protected boolean mIsDualScreen;// 是否接了第二屏（HDMI）
    protected int mTone;
    protected float mSpeed;
    protected float mPitch;
    protected int mOriginalPitchIndex;
    protected int mNewPitchIndex;
    protected boolean mVoiceOn;// 是否为有声（原唱）
    private boolean mShowLoadProgressBar;
    
    /**
     * Holds 0 until init sets PLAY_MODE_CYCLE, so isCyclePlayMode and isSingleCyclePlayMode both
     * return false before init.
     */
    private int mPlayMode;
    
    /**
     * A-B loop bounds, in the same units that seekTo and getDuration use.
     */
    private int mStartTime;
    private int mEndTime;
    private boolean mAbPractice;
    
    /**
     * The bus subscription is active as soon as the view exists. A command that arrives before
     * init runs sees mTone, mSpeed and mPitch still at 0.
     */
    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mVoiceOn = true;
        
        mSecretKey = MediaHelper.getInstance().getMediaSecretKey(mContext);
        
        subscribeEvents();
    }
    
    public BaseVideoView(Context context) {
        this(context, null);
    }
    
    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * The constructors do not call this method, so the owner must call it before relying on the
     * tone, speed, pitch or play-mode defaults.
     */
    public void init() {
        LogUtils.verbose(TAG, "init......");
        
        mTone = mMusicPitch.length / 2;
        mSpeed = SPEED_DEF;
        mPitch = PITCH_DEF;
        // no original or new key chosen yet (SetupPitchDialog needs both)
        mOriginalPitchIndex = DEF_PITCH_INDEX;
        mNewPitchIndex = DEF_PITCH_INDEX;
        
        mPlayMode = PLAY_MODE_CYCLE;
        
        mMusicToneSwitchable = DeviceUtils.isMusicToneSwitchable();
    }
    
    protected void subscribeEvents() {
        // The disposable is stored under this view as its key, so onDestroy can release it with
        // unRegisterSubscribe(this).
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(VideoViewEvent.ControlEvent.class, videoViewEvent -> {
                    int command = videoViewEvent.getCommand();
                    if (DEBUG_MEDIAPLAYER_CONTROL) {
                        LogUtils.debug(TAG, "command = " + command);
                    }
                    switch (command) {
                        case CMD_PLAY:
                            start();
                            TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_play));
                            break;
                        case CMD_PAUSE:
                            pause();
                            TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_pause));
                            break;
                        case CMD_PLAY_PAUSE:
                            // isPlaying is read after the toggle, so the spoken prompt describes
                            // the new state. In this class isPlaying always returns false, so the
                            // prompt is always "pause".
                            playOrPause();
                            TTSManager.getInstance(mContext).playTTS(isPlaying() ? mContext
                                    .getString(R.string.tts_play) : mContext.getString(R.string.tts_pause));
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
                            switchVocal();
                            break;
                        case CMD_SWITCH_VOICE_ON:
                            switchVocal(VOICE_ON);
                            break;
                        case CMD_SWITCH_VOICE_OFF:
                            switchVocal(VOICE_OFF);
                            break;
                        case CMD_FORWARD:
                            forward(DEFAULT_FORWARD_REWIND_SECONDS);
                            break;
                        case CMD_REWIND:
                            rewind(DEFAULT_FORWARD_REWIND_SECONDS);
                            break;
                        // Raising and lowering the tone pass showDialog as true, while
                        // CMD_SET_TONE passes false.
                        case CMD_RAISE_TONE:
                            raiseTone(true);
                            break;
                        case CMD_LOWER_TONE:
                            lowerTone(true);
                            break;
                        case CMD_SET_TONE:
                            // Event arguments are plain Objects. A wrongly typed or null argument
                            // fails the instanceof check, and the command is dropped without an
                            // error.
                            Object tone = videoViewEvent.getArg1();
                            if (tone instanceof Integer) {
                                setTone((int)tone, false);
                            }
                            break;
                        case CMD_SET_PITCH:
                            Object pitch = videoViewEvent.getArg1();
                            if (pitch instanceof Float) {
                                setPitch((float)pitch);
                            }
                            break;
                        case CMD_RESET_PITCH:
                            // resetPitch clears both pitch indices and posts the default pitch.
                            // setPitch then applies PITCH_DEF, but its body is empty in this
                            // class.
                            resetPitch();
                            setPitch(PITCH_DEF);
                            break;
                        case CMD_SET_ORIGINAL_PITCH_INDEX: {
                            Object pitchIndex = videoViewEvent.getArg1();
                            if (pitchIndex instanceof Integer) {
                                setOriginalPitchIndex((int)pitchIndex);
                            }
                            break;
                        }
                        case CMD_SET_NEW_PITCH_INDEX: {
                            Object pitchIndex = videoViewEvent.getArg1();
                            if (pitchIndex instanceof Integer) {
                                setNewPitchIndex((int)pitchIndex);
                            }
                            break;
                        }
                        case CMD_SET_SPEED:
                            Object speed = videoViewEvent.getArg1();
                            if (speed instanceof Float) {
                                setPlaybackSpeed((float)speed);
                            }
                            break;
                        case CMD_SET_AB: {
                            Object startTime = videoViewEvent.getArg1();
                            Object endTime = videoViewEvent.getArg2();
                            // A-B practice starts only when both arguments are Integers; if either
                            // one is missing, the command is ignored.
                            if (startTime instanceof Integer && endTime instanceof Integer) {
                                setAB((int)startTime, (int)endTime);
                            }
                            break;
                        }
                        case CMD_CANCEL_AB:
                            resetAB();
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // Failures in the subscription are only printed and are not passed back to the
                    // sender of the command.
                    throwable.printStackTrace();
                }));
    }
    
    /**
     * Hook run on every progress tick, right after updateProgress; it is empty here.
     */
    protected void checkAB() {
    
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For EXACTLY and AT_MOST specs, getDefaultSize returns the size from the spec; only for
        // UNSPECIFIED does it fall back to the video dimension.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        
        // Fitting to the video's aspect needs both dimensions, because setVideoSize divides by
        // them.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            setVideoSize(width, height);
        } else {
            setMeasuredDimension(width, height);
        }
    }
    
    /**
     * Starts from the available size and shrinks one side to match the zoom mode. Example for
     * ZOOM_FULL_SCREEN_VIDEO_RATIO: a 1280x720 video in a 1920x1200 space gives 1280*1200 =
     * 1536000, which is more than 1920*720 = 1382400, so height becomes 1920*720/1280 = 1080 and
     * the view is measured at 1920x1080.
     */
    private void setVideoSize(final int defaultWidth, final int defaultHeight) {
        int width = defaultWidth;
        int height = defaultHeight;
        switch (mZoomMode) {
            case ZOOM_FULL_SCREEN_VIDEO_RATIO:
                if (mVideoWidth * defaultHeight > defaultWidth * mVideoHeight) {
                    // 清晰度 > 全屏
                    height = defaultWidth * mVideoHeight / mVideoWidth;
                } else if (mVideoWidth * height < defaultWidth * mVideoHeight) {
                    // 清晰度 < 全屏
                    width = defaultHeight * mVideoWidth / mVideoHeight;
                }
                break;
            case ZOOM_4R3: {
                // Compares the two aspect ratios by cross-multiplying to avoid division. Example:
                // a 1920x1080 space gives 5760 > 4320, so width becomes 4*1080/3 = 1440 and the
                // result is 1440x1080.
                if (3 * defaultWidth > 4 * defaultHeight) {
                    width = 4 * defaultHeight / 3;
                } else {
                    height = 3 * defaultWidth / 4;
                }
                break;
            }
            case ZOOM_16R9: {
                // Example: a 1024x768 space gives 16*768 = 12288 > 9*1024 = 9216, so height
                // becomes 9*1024/16 = 576 and the result is 1024x576.
                if (16 * defaultHeight > 9 * defaultWidth) {
                    height = 9 * defaultWidth / 16;
                } else {
                    width = 16 * defaultHeight / 9;
                }
                break;
            }
            // Each side is clamped on its own and can only shrink. A 640x480 video in a 1920x1080
            // space gives 640x480, while a larger video keeps the available size, whatever its
            // aspect ratio.
            case ZOOM_ORIGIN_SIZE:
                if (defaultWidth > mVideoWidth) {
                    width = mVideoWidth;
                }
                if (defaultHeight > mVideoHeight) {
                    height = mVideoHeight;
                }
                break;
        }
        setMeasuredDimension(width, height);
    }
    
    /**
     * mZoomMode is not changed by this method in this class.
     */
    public void setZoomMode(int mode) {
    }
    
    public boolean isResume() {
        return mResume;
    }
    
    public void setResume(boolean resume) {
        mResume = resume;
    }
    
    public String getPath() {
        return mPath;
    }
    
    public String getMediaName() {
        return null;
    }
    
    /**
     * A null panel is logged and ignored, and any panel already set is kept. Each valid call
     * restarts the progress timer.
     */
    public void setControlPanel(VideoViewControlPanel videoViewControlPanel) {
        if (videoViewControlPanel == null) {
            LogUtils.error(TAG, "ControlPanel is null.");
            return;
        }
        
        mVideoViewControlPanel = videoViewControlPanel;
        
        startUpdateProgressTimer();
    }
    
    public void setShowLoadProgressBar(boolean show) {
        mShowLoadProgressBar = show;
    }
    
    public boolean canShowLoadProgressBar() {
        return mShowLoadProgressBar;
    }
    
    /**
     * Also returns true while the video size is still 0. Example: 3840x1600 counts as not 4K
     * because the height is below 2160.
     */
    protected boolean isNot4KVideo() {
        return mVideoWidth < VIDEO_4K_WIDTH || mVideoHeight < VIDEO_4K_HEIGHT;
    }
    
    protected Disposable mUpdateProgressDisposable;
    protected VideoViewControlPanel mVideoViewControlPanel;
    
    /**
     * Stopping first keeps repeated calls from stacking timers. The first tick comes after 200 ms
     * and later ticks every 1000 ms on the main thread, each running updateProgress and then
     * checkAB.
     */
    protected void startUpdateProgressTimer() {
        stopUpdateProgressTimer();
        
        mUpdateProgressDisposable = Observable.interval(200, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    updateProgress();
                    checkAB();
                }, throwable -> {
                    LogUtils.error(TAG, "Failed to UpdateProgressTimer", throwable);
                });
    }
    
    protected void updateProgress() {
    
    }
    
    /**
     * Safe to call more than once because the isDisposed check skips a timer that is already
     * stopped. The field keeps its old reference after disposal.
     */
    protected void stopUpdateProgressTimer() {
        if (mUpdateProgressDisposable != null && !mUpdateProgressDisposable.isDisposed()) {
            mUpdateProgressDisposable.dispose();
        }
    }
    
    @Override
    public void startPlay(String path, boolean encrypted) {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "startPlay[encrypted: " + encrypted + "], path: [" + path + "] ******");
        }
    }
    
    @Override
    public void onStop() {
    }
    
    @Override
    public void onPause() {
    }
    
    @Override
    public void onPlay() {
    }
    
    @Override
    public void onPrepared() {
    }
    
    @Override
    public void onBuffering(int percent) {
    }
    
    /**
     * After completion, progress ticks resume only when startUpdateProgressTimer runs again, for
     * example through setControlPanel.
     */
    @Override
    public void onCompletion() {
        stopUpdateProgressTimer();
    }
    
    @Override
    public boolean canControl() {
        return false;
    }
    
    @Override
    public boolean canPause() {
        return false;
    }
    
    @Override
    public boolean canSeek() {
        return false;
    }
    
    @Override
    public void start() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "start ******");
        }
    }
    
    @Override
    public void pause() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "pause ******");
        }
    }
    
    @Override
    public void playOrPause() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "playOrPause ******");
        }
    }
    
    @Override
    public void restart() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "restart ******");
        }
    }
    
    @Override
    public void playPrev() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "playPrev ******");
        }
    
    }
    
    @Override
    public void playNext() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "playNext ******");
        }
    }
    
    @Override
    public void stop() {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "stop ******");
        }
    }
    
    @Override
    public void setTone(int tone, boolean showDialog) {
        
    }
    
    @Override
    public void raiseTone(boolean showDialog) {
        
    }
    
    @Override
    public void lowerTone(boolean showDialog) {
        
    }
    
    @Override
    public void seekTo(int pos) {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "seekTo ******");
        }
    }
    
    /**
     * With this value, resetAB in this class sets mEndTime to 0.
     */
    @Override
    public int getCurrentPosition() {
        return 0;
    }
    
    @Override
    public int getDuration() {
        return 0;
    }
    
    @Override
    public void setPlaybackSpeed(float speed) {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "setPlaybackSpeed[rate: " + speed + "] ******");
        }
    }
    
    /**
     * setPlaybackSpeed does not change mSpeed here. Only init and resetSpeed assign it in this
     * class.
     */
    @Override
    public float getPlaybackSpeed() {
        return mSpeed;
    }
    
    public boolean isSpeedValid(float speed) {
        return speed >= SPEED_MIN && speed <= SPEED_MAX;
    }
    
    @Override
    public void forward(int seconds) {
    
    }
    
    @Override
    public void rewind(int seconds) {
    
    }
    
    public boolean isPitchValid(float pitch) {
        return pitch >= PITCH_MIN && pitch <= PITCH_MAX;
    }
    
    @Override
    public void setPitch(float pitch) {
    
    }
    
    /**
     * Returns the view to "no key chosen" and notifies bus subscribers of the 1f pitch.
     */
    public void resetPitch() {
        mOriginalPitchIndex = DEF_PITCH_INDEX;
        mNewPitchIndex = DEF_PITCH_INDEX;
        mPitch = PITCH_DEF;
        
        RxBus.getInstance().post(new VideoViewEvent.OnPitchUpdatedEvent(mPitch));
    }
    
    /**
     * The index is stored without any range check, so -1 or any other int is accepted.
     */
    public void setOriginalPitchIndex(int index) {
        mOriginalPitchIndex = index;
    }
    
    public int getOriginalPitchIndex() {
        return mOriginalPitchIndex;
    }
    
    public void setNewPitchIndex(int index) {
        mNewPitchIndex = index;
    }
    
    public int getNewPitchIndex() {
        return mNewPitchIndex;
    }
    
    public float getPitch() {
        return mPitch;
    }
    
    // *************** switchVocal ***************
    @Override
    public void switchVocal() {
        LogUtils.verbose(TAG, "switchAudioTrack ******");
    }
    
    
    @Override
    public void switchVocal(int vocal) {
        if (DEBUG_MEDIAPLAYER_CONTROL) {
            LogUtils.verbose(TAG, "switchAudioTrack[vocal: " + vocal + "] ******");
        }
    }
    
    public boolean isEncrypted() {
        return mEncrypted;
    }
    
    @Override
    public boolean isPlaying() {
        return false;
    }
    
    public int getStartTime() {
        return mStartTime;
    }
    
    public int getEndTime() {
        return mEndTime;
    }
    
    public boolean isInABPractice() {
        return mAbPractice;
    }
    
    /**
     * The order is to store the bounds, seek to the start, set the practice flag and then post the
     * event. Nothing checks that startTime is before endTime.
     */
    private void setAB(int startTime, int endTime) {
        LogUtils.debug(TAG, "************** setAB, startTime = " + startTime + ", endTime = " + endTime);
        mStartTime = startTime;
        mEndTime = endTime;
        seekTo(mStartTime);
        
        mAbPractice = true;
        
        RxBus.getInstance().post(new VideoViewEvent.OnABPracticeStateUpdatedEvent(mAbPractice));
    }
    
    /**
     * Sets the end to the whole duration and posts the cleared state so that bus subscribers can
     * update.
     */
    public void resetAB() {
        mStartTime = 0;
        mEndTime = getDuration();
        
        mAbPractice = false;
        
        RxBus.getInstance().post(new VideoViewEvent.OnABPracticeStateUpdatedEvent(mAbPractice));
    }
    
    /**
     * Notifies bus subscribers of the reset speed, 1f.
     */
    public void resetSpeed() {
        mSpeed = SPEED_DEF;
        
        RxBus.getInstance().post(new VideoViewEvent.OnSpeedUpdatedEvent(mSpeed));
    }
    
    public void setPresentationQRCodeShown(boolean shown) {
    }
    
    /**
     * Any other value is ignored; for example, 3 leaves the current mode unchanged.
     */
    public void setPlayMode(int mode) {
        if (mode == PLAY_MODE_CYCLE || mode == PLAY_MODE_SINGLE_CYCLE) {
            mPlayMode = mode;
        }
    }
    
    public int getPlayMode() {
        return mPlayMode;
    }
    
    public boolean isCyclePlayMode() {
        return PLAY_MODE_CYCLE == mPlayMode;
    }
    
    public boolean isSingleCyclePlayMode() {
        return PLAY_MODE_SINGLE_CYCLE == mPlayMode;
    }
    
    /**
     * Progress ticks stop on error as well as on completion.
     */
    @Override
    public void onError(int what, int extra) {
        stopUpdateProgressTimer();
    }
    
    /**
     * Stops the timer and releases the bus subscription registered under this view, so control
     * events no longer reach it.
     */
    public void onDestroy() {
        stopUpdateProgressTimer();
        
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
