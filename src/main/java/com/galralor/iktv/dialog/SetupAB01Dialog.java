/*
 * Lets the user choose the start and end points of an A-B repeat for a local video file,
 * previewing each point in a muted embedded player. The file, both times and the total duration
 * arrive at construction; initData turns the times into percentage positions for a two-thumb seek
 * bar, and thumb moves convert back into times shown as text. OK posts a set-AB control event with
 * both times to the bus, and Reset posts a cancel-AB event. A bus start-playback event or the
 * close button just closes. Every close path runs dismiss(), which clears the subscription and
 * releases the preview player.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.ui.BidirectionalSeekBar;
import com.galralor.iktv.util.TimeUtils;
import com.galralor.iktv.video.BaseVideoView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

public class SetupAB01Dialog extends Dialog {

    // Debug
    private final static String TAG = SetupAB01Dialog.class.getSimpleName();
    private final static boolean DEBUG = false;

    @BindView(R.id.tv_title) TextView mTitleText;

    @BindView(R.id.start_time_name) TextView mStartTimeNameText;
    @BindView(R.id.end_time_name) TextView mEndTimeNameText;
    @BindView(R.id.start_time) TextView mStartTimeText;
    @BindView(R.id.end_time) TextView mEndTimeText;

    @BindView(R.id.sk_seek_bar) BidirectionalSeekBar mBidirectionalSeekBar;

    @BindView(R.id.dialog_vv_preview) VideoView mVideoView;

    @BindView(R.id.btn_ok) Button mOkBtn;
    @BindView(R.id.btn_reset) TextView mResetBtn;

    private final Context mContext;

    /**
     * Seek bar positions in percent of mMaxTime, from 0 to 100. mStartTime and mEndTime hold the
     * matching times in the units of the values passed in.
     */
    private int mStartProgress;
    private int mEndProgress;
    private int mStartTime;
    private int mEndTime;

    /**
     * Holds the bus subscription. initData creates it before any early exit because dismiss() uses
     * it without a null check.
     */
    private CompositeDisposable mCompositeDisposable;
    private final String mFile;
    private final int mMaxTime;

    public SetupAB01Dialog(Context context, int themeResId, String file,
                           int startTime, int endTime, int maxTime) {
        super(context, themeResId);
        mContext = context;
        mFile = file;
        mMaxTime = maxTime;

        mStartTime = startTime;
        mEndTime = endTime;

        LogUtils.debug(TAG, "==============================================================================");
        LogUtils.debug(TAG, "File : " + mFile);
        LogUtils.debug(TAG, "StartTime : " + mStartTime);
        LogUtils.debug(TAG, "EndTime : " + mEndTime);
        LogUtils.debug(TAG, "MaxTime : " + mMaxTime);
        LogUtils.debug(TAG, "==============================================================================");
        LogUtils.debug(TAG, "   ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setup_ab_01);
        ButterKnife.bind(this);

        config();
        // initData may dismiss the dialog for an invalid file, in which case the views are not set up.
        initData();
        if (mVideoView == null) {
            return;
        }
        initView();
        subscribeEvents();
    }

    private void config() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the preview width plus the dialog side padding on both sides; height wraps the
        // content.
        attributes.width = getDimensionPixelSize(R.dimen.setup_ab_dialog_preview_width) +
                2 * getDimensionPixelSize(R.dimen.base_dialog_padding_se);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void subscribeEvents() {
        // A start-playback event from the video view closes this dialog.
        mCompositeDisposable.add(
                RxBus.getInstance().registerSubscribe(
                        VideoViewEvent.OnStartEvent.class,
                        onStartEvent -> dismiss(),
                        Throwable::printStackTrace
                )
        );
    }

    private void initData() {
        mCompositeDisposable = new CompositeDisposable();

        // The duration check also keeps the percentage maths below from dividing by zero.
        if (mMaxTime <= 0 || TextUtils.isEmpty(mFile) || !(new File(mFile).exists())) {
            dismiss(); // Invalid file or duration
            return;
        }

        // Integer percentages truncate. For example, a start of 50999 with a max of 200000 gives
        // 25, and the start time becomes 50000 only if that thumb is later moved.
        mStartProgress = mStartTime * 100 / mMaxTime;
        mEndProgress = mEndTime * 100 / mMaxTime;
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

        mBidirectionalSeekBar.setStartProgress(mStartProgress);
        mBidirectionalSeekBar.setEndProgress(mEndProgress);
        // While a thumb moves, only the time labels change (sendCmd false). The preview seeks
        // once, on release, through the After callbacks.
        mBidirectionalSeekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartProgressChanged(BidirectionalSeekBar view, int progress) {
                updateStartTimeByProgress(progress, false);
            }

            @Override
            public void onEndProgressChanged(BidirectionalSeekBar view, int progress) {
                updateEndTimeByProgress(progress, false);
            }

            @Override
            public void onStartProgressAfter(BidirectionalSeekBar view, int progress) {
                LogUtils.debug(TAG, "onStartProgressAfter, progress = " + progress);
                // Uses the same conversion as updateStartTimeByProgress; for example, progress 25
                // with a max of 200000 seeks to 50000.
                updatePreview(progress * mMaxTime / 100);
            }

            @Override
            public void onEndProgressAfter(BidirectionalSeekBar view, int progress) {
                LogUtils.debug(TAG, "onEndProgressAfter, progress = " + progress);
                updatePreview(progress * mMaxTime / 100);
            }

            @Override
            public void onProgressBefore(BidirectionalSeekBar view, int startProgress, int endProgress) {
            }
        });

        mVideoView.setMediaController(null);
        mVideoView.setVideoPath(mFile);
        // The preview is muted as soon as the player is prepared.
        mVideoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setVolume(0, 0));
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            LogUtils.info(TAG, "**************************************** info: " + what);
            // Pauses when the player reports that rendering has started, so the preview holds a
            // still frame at the seek point instead of playing on.
            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                mVideoView.pause();
            }

            return false;
        });
        // Seeks to the incoming start time and starts playback so that a frame can render, after
        // which the info listener pauses it.
        mVideoView.seekTo(mStartTime);
        mVideoView.start();

        // The labels show the incoming times directly rather than times derived from the truncated
        // progress.
        updateStartTime(mStartTime, false);
        updateEndTime(mEndTime, false);
    }

    private void updateStartTimeByProgress(int progress, boolean sendCmd) {
        // Ignoring a repeated report of the same percentage avoids recomputing and relabeling the
        // time.
        if (mStartProgress == progress) {
            LogUtils.warn(TAG, "Start progress does not update, so return...");
            return;
        }

        mStartProgress = progress;
        updateStartTime(progress * mMaxTime / 100, sendCmd);
    }

    private void updateEndTimeByProgress(int progress, boolean sendCmd) {
        if (mEndProgress == progress) {
            LogUtils.warn(TAG, "End progress does not update, so return...");
            return;
        }

        mEndProgress = progress;
        updateEndTime(progress * mMaxTime / 100, sendCmd);
    }

    /**
     * Stores the time that setup() will send and shows it formatted; with sendCmd true it also
     * seeks the preview there. All shown callers pass false.
     */
    private void updateStartTime(int time, boolean sendCmd) {
        LogUtils.debug(TAG, "updateStartTime, time = " + time);

        mStartTime = time;
        mStartTimeText.setText(TimeUtils.formatTime(mStartTime));

        if (sendCmd) {
            updatePreview(mStartTime);
        }
    }

    private void updateEndTime(int time, boolean sendCmd) {
        LogUtils.debug(TAG, "updateEndTime, time = " + time);

        mEndTime = time;
        mEndTimeText.setText(TimeUtils.formatTime(mEndTime));

        if (sendCmd) {
            updatePreview(mEndTime);
        }
    }

    /**
     * Restarts playback from the given time; volume stays at zero from the prepared listener.
     */
    private void updatePreview(int time) {
        mVideoView.seekTo(time);
        mVideoView.start();
    }

    private int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    @OnClick(R.id.btn_reset)
    void reset() {
        // Reset cancels the A-B range on the player through the bus instead of restoring the times
        // shown here.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_CANCEL_AB));
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    void setup() {
        // Sends the last times set by the seek bar or the constructor, in the order command,
        // start, end.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(
                BaseVideoView.CMD_SET_AB,
                mStartTime,
                mEndTime
        ));
        dismiss();
    }

    @OnClick(R.id.btn_close)
    void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LogUtils.verbose(TAG, "dismiss.....................................");

        // clear() disposes the subscription but leaves the container usable.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        // Suspending releases the preview player. Nulling the field makes any later dismiss() skip
        // this step.
        if (mVideoView != null) {
            mVideoView.suspend();
            mVideoView = null;
        }
    }
}
