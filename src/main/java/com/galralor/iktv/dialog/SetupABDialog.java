/*
 * Lets the user pick an A-B segment of a media file. A two-thumb seek bar maps whole percentages
 * of the maximum duration to start and end times. A muted MediaPlayer on a SurfaceView previews
 * the frame at the thumb that was just released. Ok posts a set command and reset posts a cancel
 * command on RxBus, and both then close the dialog. The player exists only between surface
 * creation and surface destruction or dismiss, and any preview seek is skipped while it is null.
 * For encrypted files the media bytes follow a header that must equal the key supplied by
 * MediaHelper.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.ui.BidirectionalSeekBar;
import com.galralor.iktv.util.TimeUtils;
import com.galralor.iktv.video.BaseVideoView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileInputStream;

/**
 * AB 设置对话框
 */
public class SetupABDialog extends Dialog {
    private static final String TAG = SetupABDialog.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static final boolean DEBUG_BIDIRECTIONAL_SEEKBAR = false;

    @BindView(R2.id.tv_title)
    TextView mTitleText;

    @BindView(R2.id.seek_bar)
    BidirectionalSeekBar mBidirectionalSeekBar;
    @BindView(R2.id.tv_start_time_name)
    TextView mStartTimeNameText;
    @BindView(R2.id.tv_end_time_name)
    TextView mEndTimeNameText;
    @BindView(R2.id.tv_start_time)
    TextView mStartTimeText;
    @BindView(R2.id.tv_end_time)
    TextView mEndTimeText;

    @BindView(R2.id.btn_ok)
    Button mOkBtn;
    @BindView(R2.id.btn_reset)
    TextView mResetBtn;

    /**
     * This is the preview target; mSHCallback, registered on its holder, opens and releases the
     * player.
     */
    @BindView(R2.id.surface_view)
    SurfaceView mSurfaceView;

    /**
     * Created in openVideo() and set to null by release(). While it is null, updatePreview() does
     * nothing.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed. openVideo() returns early while
     * it is null.
     */
    private SurfaceHolder mSurfaceHolder;

    private final Context mContext;
    private final boolean mEncrypted;
    private final String mFile;
    /**
     * Serves as the 100% mark when converting between seek bar percentages and times. It must be
     * positive; initData() closes the dialog otherwise.
     */
    private final int mMaxTime;

    /**
     * These are passed directly to MediaPlayer.seekTo, so they are milliseconds. They are also the
     * values setup() posts.
     */
    private int mStartTime;
    private int mEndTime;

    /**
     * Thumb positions as whole percentages of mMaxTime. They are compared against incoming
     * callbacks so that an unchanged value is skipped.
     */
    private int mStartProgress;
    private int mEndProgress;
    /**
     * True until the first seek completes, which is the seek issued from onPrepared.
     */
    private boolean mSeekFromSystem = true;

    /**
     * Created in initData(). dismiss() clears it but leaves it usable, so onStart() can subscribe
     * again.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Ties the player to the surface's lifetime: a new surface opens the file, and a destroyed
     * surface releases the player, whose display is then gone.
     */
    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            openVideo();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder = null;

            release();
        }
    };

    /**
     * Fetched only for encrypted files. Its length is also the size of the header that openVideo()
     * skips.
     */
    private String mSecretKey;

    /**
     * 打开 SetupABDialog
     *
     * @param context      Context
     * @param themeResId   ThemeID
     * @param file         文件
     * @param encrypted    是否加密
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param maxDuration  最大时长
     */
    public SetupABDialog(Context context, int themeResId, String file, boolean encrypted, int startTime, int endTime, int maxDuration) {
        // The constructor only stores its arguments, because the views do not exist until
        // onCreate().
        super(context, themeResId);

        mContext = context;
        mEncrypted = encrypted;
        mFile = file;
        mMaxTime = maxDuration;
        mStartTime = startTime;
        mEndTime = endTime;

        // Left null for plain files; openVideo() reads it only on the encrypted path.
        if (encrypted) {
            mSecretKey = MediaHelper.getInstance().getMediaSecretKey(context);
        }

        LogUtils.debug(TAG, "==============================================================================");
        LogUtils.debug(TAG, "File : " + file);
        LogUtils.debug(TAG, "StartTime : " + mStartTime);
        LogUtils.debug(TAG, "EndTime : " + mEndTime);
        LogUtils.debug(TAG, "MaxTime : " + maxDuration);
        LogUtils.debug(TAG, "==============================================================================");
        LogUtils.debug(TAG, "   ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setup_ab);
        ButterKnife.bind(this);

        // The order matters. initData() creates mCompositeDisposable and the percentages that
        // initView() gives the seek bar, and subscribeEvents() adds to that composite.
        config();
        initData();
        initView();
        subscribeEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // dismiss() clears the subscriptions, so a dialog shown again subscribes afresh.
        if (mCompositeDisposable.size() == 0) {
            subscribeEvents();
        }
    }

    private void config() {
        final Window win = getWindow();
        if (win == null) {
            return;
        }

        // Without decor padding, the width set below becomes the dialog's full outer width.
        win.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams lp = win.getAttributes();
        // The width is the preview width plus the side padding on both edges; the height follows
        // the content.
        lp.width = getDimensionPixelSize(R.dimen.setup_ab_dialog_preview_width) +
                getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    // 订阅事件
    private void subscribeEvents() {
        // OnStartEvent
        mCompositeDisposable.add(
                RxBus.getInstance().registerSubscribe(VideoViewEvent.OnStartEvent.class,
                        onStart -> dismiss(), Throwable::printStackTrace));
    }

    private void initData() {
        mCompositeDisposable = new CompositeDisposable();

        boolean fileExists = false;
        if (!TextUtils.isEmpty(mFile)) {
            File mediaFile = new File(mFile);
            fileExists = mediaFile.exists();
        }

        // A zero or negative maximum would divide by zero below, and a missing file cannot be
        // previewed, so both cases close the dialog once it is shown; a dismiss during onCreate
        // would do nothing.
        if (mMaxTime <= 0 || !fileExists) {
            mTitleText.post(this::dismiss);
        } else {
            // Times become truncated whole percentages. For example, start 30000 with max 120000
            // gives 30000*100/120000 = 25, and an end of 119999 gives 99. The product by 100 stays
            // within int range only for times below 21,474,837.
            mStartProgress = mStartTime * 100 / mMaxTime;
            mEndProgress = mEndTime * 100 / mMaxTime;
        }
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleText.setTypeface(typeface);
        mStartTimeNameText.setTypeface(typeface);
        mEndTimeNameText.setTypeface(typeface);
        mStartTimeText.setTypeface(typeface);
        mEndTimeText.setTypeface(typeface);
        mOkBtn.setTypeface(typeface);
        mResetBtn.setTypeface(typeface);

        // Both percentages stay 0 when initData() has scheduled the dialog to close.
        mBidirectionalSeekBar.setStartProgress(mStartProgress);
        mBidirectionalSeekBar.setEndProgress(mEndProgress);
        // While a thumb moves, only the time labels change. The preview seeks only when a thumb is
        // released, in the After callbacks.
        mBidirectionalSeekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartProgressChanged(BidirectionalSeekBar seekBar, int startProgress) {
                updateStartTimeByProgress(startProgress, false);
            }

            @Override
            public void onEndProgressChanged(BidirectionalSeekBar seekBar, int endProgress) {
                updateEndTimeByProgress(endProgress, false);
            }

            @Override
            public void onProgressBefore(BidirectionalSeekBar seekBar, int startThumbPosition, int endThumbPosition) {
            }

            @Override
            public void onStartProgressAfter(BidirectionalSeekBar seekBar, int startProgress) {
                LogUtils.debug(TAG, "onStartProgressAfter, progress = " + startProgress);

                // Converts the released thumb's percentage back to a time and previews that frame.
                // For example, 25 with a maximum of 120000 gives 25*120000/100 = 30000.
                updatePreview(startProgress * mMaxTime / 100);
            }

            @Override
            public void onEndProgressAfter(BidirectionalSeekBar seekBar, int endProgress) {
                LogUtils.debug(TAG, "onEndProgressAfter, progress = " + endProgress);

                updatePreview(endProgress * mMaxTime / 100);
            }
        });

        // This only registers the surface callback. The player is opened later, once the surface
        // exists.
        initVideoView();

        // The labels show the initial times exactly as passed in, not rounded through percentages.
        // force is false, so no seek happens here; the first frame comes from onPrepared seeking
        // to mStartTime.
        updateStartTime(mStartTime, false);
        updateEndTime(mEndTime, false);
    }

    private void initVideoView() {
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(mSHCallback);
    }

    /**
     * Creates a fresh player for mFile on the current surface and prepares it asynchronously.
     * Playback starts in mPreparedListener.
     */
    private void openVideo() {
        if (TextUtils.isEmpty(mFile)) {
            LogUtils.error(TAG, "openVideo error, path is empty.");
            return;
        }

        if (mSurfaceHolder == null) {
            // not ready for playback just yet, will try again later
            LogUtils.error(TAG, "openVideo error, SurfaceHolder is null.");
            return;
        }

        // Drops any earlier player so that only one is attached to the surface.
        release();

        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);

            mMediaPlayer.setOnInfoListener(mInfoListener);

            mMediaPlayer.setOnErrorListener(mErrorListener);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            }
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);

            LogUtils.debug(TAG, "Play " + (mEncrypted ? "Encrypted " : " ") + "file[" + mFile + "]");
            // An encrypted file stores the key as a header, followed by the media bytes. The
            // header is read and compared with mSecretKey, and the player is then pointed at the
            // rest of the same descriptor.
            if (mEncrypted) {
                File mediaFile = new File(mFile);
                try (FileInputStream file = new FileInputStream(mediaFile)) {

                    // 文件头为密钥，其后为媒体数据
                    byte[] b = new byte[mSecretKey.length()];
                    // A short read, such as from a file smaller than the key, fails the length
                    // check below.
                    int len = file.read(b, 0, mSecretKey.length());
                    LogUtils.debug(TAG, "Read file key len = " + len);

                    // On either header check failure, the error goes to mErrorListener, which only
                    // logs it. The method then returns before prepareAsync(), so no preview
                    // appears.
                    if (len != mSecretKey.length()) {
                        // illegal encrypted file header
                        mErrorListener.onError(mMediaPlayer, -200000, 0);
                        return;
                    }

                    // The header bytes are decoded with the platform default charset before the
                    // string comparison.
                    String fileKey = new String(b);
                    String secretKey = mSecretKey;
                    if (!secretKey.equals(fileKey)) {
                        // illegal encrypted file header
                        mErrorListener.onError(mMediaPlayer, -200000, 0);
                        return;
                    }
                    // The offset skips the header and the length covers the remainder. For
                    // example, a 10-byte header on a 1000-byte file plays bytes 10 to 999. The
                    // stream closes at the end of the try block, after this call has returned.
                    mMediaPlayer.setDataSource(file.getFD(), mSecretKey.length(), mediaFile.length() - mSecretKey.length());
                } catch (Exception e) {
                    LogUtils.error(TAG, "Play encrypted file error", e);
                    mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNSUPPORTED, 0);
                }
            } else {
                mMediaPlayer.setDataSource(mFile);
            }


            // The surface, stream type and muted volume are all set before prepareAsync();
            // mPreparedListener runs once preparation finishes.
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(0.0f, 0.0f); //不播放声音，只播放视频和显示时间
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
            LogUtils.error(TAG, "Unable to open content: ", ex);
        }
    }

    /**
     * Resets, then releases. The null check turns repeated calls, from surfaceDestroyed,
     * openVideo() and dismiss(), into no-ops.
     */
    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Only logs the error code.
     */
    private final MediaPlayer.OnErrorListener mErrorListener = (mp, what, extra) -> {
        LogUtils.error(TAG, "Play on error!!!, what: " + what);
        return false;
    };


    /**
     * Jumps to the chosen start and plays. mInfoListener pauses playback once rendering starts,
     * leaving a still frame at mStartTime.
     */
    private final MediaPlayer.OnPreparedListener mPreparedListener = mp -> {
        LogUtils.debug(TAG, "onPrepared ==========================================================.");

        mp.seekTo(mStartTime);
        mp.start();
    };

    private final MediaPlayer.OnInfoListener mInfoListener = (mp, what, extra) -> {
        LogUtils.infoOB(TAG, ">>>>>>>>>>> onInfo: " + what);

        // Playback runs only while frames are needed: it resumes when buffering starts and pauses
        // when buffering ends or the first frame renders, so the preview holds a still image.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mp.start();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                mp.pause();
                break;
        }

        // Returning true marks every info event as handled.
        return true;
    };

    /**
     * Every later seek comes from updatePreview(), which starts playback. Pausing here leaves the
     * sought frame on screen.
     */
    private final MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = mp -> {
        LogUtils.warnOB(TAG, "onSeekComplete, >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
        // the first seek comes from onPrepared and must not pause playback
        if (mSeekFromSystem) {
            mSeekFromSystem = false;
            return;
        }
        mp.pause();
    };

    /**
     * Converts a percentage to a time, for example 40 of 120000 gives 48000. The update is skipped
     * when the percentage equals the last stored one.
     */
    private void updateStartTimeByProgress(int startProgress, boolean force) {
        if (mStartProgress == startProgress) {
            LogUtils.warn(TAG, "Start progress does not update, so return...");
            return;
        }

        mStartProgress = startProgress;
        updateStartTime(startProgress * mMaxTime / 100, force);
    }

    /**
     * Works like the start version, but for the end thumb and mEndTime.
     */
    private void updateEndTimeByProgress(int endProgress, boolean force) {
        if (mEndProgress == endProgress) {
            LogUtils.warn(TAG, "End progress does not update, so return...");
            return;
        }

        mEndProgress = endProgress;

        updateEndTime(endProgress * mMaxTime / 100, force);
    }

    /**
     * Stores the time and refreshes its label. With force set, it also seeks the preview to that
     * time.
     */
    private void updateStartTime(int startTime, boolean force) {
        LogUtils.debug(TAG, "updateStartTime, time = " + startTime);

        mStartTime = startTime;
        mStartTimeText.setText(TimeUtils.formatTime(mStartTime));

        if (force) {
            updatePreview(mStartTime);
        }
    }

    private void updateEndTime(int endTime, boolean force) {
        LogUtils.debug(TAG, "updateEndTime, time = " + endTime);

        mEndTime = endTime;
        mEndTimeText.setText(TimeUtils.formatTime(mEndTime));

        if (force) {
            updatePreview(mEndTime);
        }
    }

    /**
     * Seeks and starts playback. mSeekCompleteListener pauses once the seek lands, so the frame at
     * the given position stays visible.
     */
    private void updatePreview(int position) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
            mMediaPlayer.start();
        }
    }

    /**
     * 返回 Dimension
     *
     * @param id resourceId
     * @return dimension
     */
    private int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    @OnClick(R2.id.btn_reset)
    void reset() {
        // Reset clears the A-B range over the bus instead of setting one, then closes the dialog.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_CANCEL_AB));
        dismiss();
    }

    @OnClick(R2.id.btn_ok)
    void setup() {
        // Posts the start and end times currently shown. They come from the last thumb change, or
        // from the constructor if no thumb moved.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SET_AB, mStartTime, mEndTime));
        dismiss();
    }

    @OnClick(R2.id.iv_close)
    void closeDialog() {
        dismiss();
    }

    /**
     * Clears rather than disposes the subscriptions, so onStart() can add new ones if the dialog
     * is shown again. It also releases the player so that nothing keeps decoding after the dialog
     * closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        LogUtils.verbose(TAG, "dismiss.....................................");
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }

        release();
    }
}
