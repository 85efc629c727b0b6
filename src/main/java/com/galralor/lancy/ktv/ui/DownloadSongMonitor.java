/*
 * Shows a one-line ticker for an in-progress song download that rotates between the song name, its
 * percentage and the current network speed. Download events arriving over RxBus update the shared
 * name and progress fields and start the ticker. A matching finishing status, disabling the
 * monitor, dual-screen mode or onDestroy stop it. Starting turns on NetSpeedManager, shows the
 * view and schedules a main-thread interval that feeds text into the TextSwitcher. Stopping
 * reverses each of these and clears the fields. The owner must call onDestroy to end the timer and
 * the event subscriptions.
 */
package com.galralor.lancy.ktv.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.galralor.commons.helper.NetSpeedManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 下载歌曲控制条（下载进度和网络速度）。
 */
public class DownloadSongMonitor extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final String TAG = DownloadSongMonitor.class.getSimpleName();
    private static final boolean DEBUG = false;

    private final Context mContext;
    private List<String> mData;

    /**
     * These defaults are overwritten in initView from resources before the first child views are
     * built.
     */
    private float mTextSize = 16;
    private int mTextColor = Color.WHITE;
    private Typeface mTextTypeface;
    private int mTextPadding = 5;
    private long mPeriod;
    private int currentId = -1;

    /**
     * Selects which of the three messages the next tick shows: 0 name, 1 progress, 2 network
     * speed.
     */
    private int mDownloadSongInfoIndex;
    private String mDownloadSongName;
    /**
     * Null means no progress has been received yet, and ticks are skipped until both this and the
     * name are set.
     */
    private Integer mDownloadSongProgress;
    private static final int UPDATE_DOWNLOADSONGINFO_PERIOD = 5000;
    private Disposable mUpdateDownloadSongInfoDisposable;
    /**
     * Guards startUpdateDownloadSongInfo against starting a second timer and NetSpeedManager
     * session while one is active.
     */
    private boolean mDownloadSongMonitorRunning;
    private boolean mIsDownloadSongMonitorShown;
    private boolean mIsDualScreen;

    public DownloadSongMonitor(Context context) {
        this(context, null);
    }

    /**
     * The order matters here. initData must set the shown flag before subscribeEvents lets
     * handlers read it, and initView must fill the text fields before setFactory builds the child
     * views.
     */
    public DownloadSongMonitor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
        subscribeEvents();
    }

    private void initData() {
        mData = new ArrayList<>();
        mIsDownloadSongMonitorShown =
                CommonManager.getInstance(mContext).showDownloadSongMonitorEnabled();
        mIsDualScreen = false;
    }

    private void initView() {
        setTextSize(mContext.getResources()
                .getDimensionPixelSize(R.dimen.download_song_monitor_text_size));
        setTypeface(StyleManager.getInstance(mContext).getTypeface());
        setTextColor(ContextCompat.getColor(getContext(), R.color.c_def_textview));
        setTextPadding(mContext.getResources()
                .getDimensionPixelSize(R.dimen.download_song_monitor_text_padding));
        setPeriod(mContext.getResources()
                .getInteger(R.integer.config_downloadSongMonitorPeriod));
        // This must come last, because setAnimationDuration calls setFactory, which creates the
        // switcher's child views using the text size, colour, padding and typeface set just above.
        setAnimationDuration(mContext.getResources()
                .getInteger(R.integer.config_downloadSongMonitorAnimDuration));
    }

    /**
     * Copies the list into mData, so later changes to the caller's list don't affect it, and
     * resets currentId.
     */
    public DownloadSongMonitor setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        currentId = -1;
        return this;
    }

    /**
     * Goes through TextSwitcher.setText, so each call slides the new text in with the configured
     * animations.
     */
    public void setData(String string) {
        setText(string);
    }

    public DownloadSongMonitor setTextSize(float textSize) {
        mTextSize = textSize;
        return this;
    }

    public DownloadSongMonitor setTypeface(Typeface typeface) {
        mTextTypeface = typeface;
        return this;
    }

    public DownloadSongMonitor setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public DownloadSongMonitor setTextPadding(int padding) {
        mTextPadding = padding;
        return this;
    }

    public DownloadSongMonitor setPeriod(long period) {
        mPeriod = period;
        return this;
    }

    public DownloadSongMonitor setAnimationDuration(long duration) {
        setFactory(this);

        // The duration doubles as the vertical distance in pixels. For example, 300 makes new text
        // rise from 300 px below over 300 ms, while the old text leaves 300 px upward.
        Animation in = new TranslateAnimation(0, 0, duration, 0);
        in.setDuration(duration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -duration);
        out.setDuration(duration);
        out.setInterpolator(new AccelerateInterpolator());

        setInAnimation(in);
        setOutAnimation(out);
        return this;
    }

    @Override
    public View makeView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(mTextPadding, mTextPadding, mTextPadding, mTextPadding);
        t.setTextColor(mTextColor);
        // The size comes from getDimensionPixelSize, so it is applied in raw pixels rather than
        // sp.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        if (mTextTypeface != null) {
            t.setTypeface(mTextTypeface);
        }
        t.setLayoutParams(layoutParams);
        return t;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.warn(TAG, "onDetachedFromWindow....................");
    }

    /**
     * Both subscriptions are added under this view as the key, the same key onDestroy passes to
     * unRegisterSubscribe.
     */
    private void subscribeEvents() {
        // Common Event
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance()
                        .registerSubscribe(CommonEvent.ShowDownloadSongMonitorStateChangedEvent.class,
                                event -> {
                                    // The settings toggle starts or stops the ticker straight
                                    // away, without waiting for a download event.
                                    mIsDownloadSongMonitorShown = event.isEnabled();
                                    if (mIsDownloadSongMonitorShown) {
                                        startUpdateDownloadSongInfo();
                                    } else {
                                        stopUpdateDownloadSongInfo();
                                    }
                                }, error -> {
                                    LogUtils.error(TAG, "Failed to handle " +
                                            "ShowDownloadSongMonitorStateChangedEvent", error);
                                }));

        // Media Event
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance()
                        .registerSubscribe(MediaEvent.UpdateDownloadMediaEvent.class, event -> {
                            // Download events are dropped entirely while the monitor is disabled
                            // or in dual-screen mode, and events without a name or progress are
                            // ignored.
                            if (mIsDownloadSongMonitorShown && !mIsDualScreen) {
                                DownloadMedia downloadMedia = event.getDownloadMedia();
                                if (downloadMedia != null &&
                                        !TextUtils.isEmpty(downloadMedia.getName()) &&
                                        downloadMedia.getProgress() != null) {
                                    // Status 102 stores the name and progress and starts the
                                    // ticker if it is idle. Statuses 100, 103 and 104 stop it only
                                    // for the song currently tracked, so events about other songs
                                    // leave it running.
                                    switch (downloadMedia.getStatus()) {
                                        case 102:
                                            // The latest 102 event overwrites the name, so the
                                            // ticker follows whichever song reported most
                                            // recently.
                                            mDownloadSongName = downloadMedia.getName();
                                            mDownloadSongProgress = downloadMedia.getProgress();
                                            if (!mDownloadSongMonitorRunning) {
                                                startUpdateDownloadSongInfo();
                                            }
                                            break;
                                        case 100:
                                        case 103:
                                        case 104:
                                            // The event name is known to be non-empty, so a null
                                            // mDownloadSongName simply compares false.
                                            if (downloadMedia.getName().equals(mDownloadSongName)) {
                                                LogUtils.info(TAG, "--- BingGo, " +
                                                        "stopUpdateDownloadSongInfo......");
                                                stopUpdateDownloadSongInfo();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }, error -> {
                            LogUtils.error(TAG, "Failed to handle " +
                                            "SongEvent.UpdateDownloadMediaEvent",
                                    error);
                        }));
    }

    private void startUpdateDownloadSongInfo() {
        if (!mDownloadSongMonitorRunning && !mIsDualScreen) {
            mDownloadSongMonitorRunning = true;

            // This is paired with the stop call in stopUpdateDownloadSongInfo, which supplies the
            // speed shown on the third tick.
            NetSpeedManager.getInstance(mContext).start();

            if (!ViewUtils.isVisible(this)) {
                ViewUtils.setViewShown(true, this);
            }

            // Disposes any leftover timer so only one interval ever drives the text.
            if (mUpdateDownloadSongInfoDisposable != null &&
                    !mUpdateDownloadSongInfoDisposable.isDisposed()) {
                mUpdateDownloadSongInfoDisposable.dispose();
            }
            // The first tick comes after 1 s and then every 5 s, so name, progress and speed
            // appear at 1 s, 6 s and 11 s, and the name again at 16 s. observeOn moves setText
            // onto the main thread.
            mUpdateDownloadSongInfoDisposable = Observable.
                    interval(1000, UPDATE_DOWNLOADSONGINFO_PERIOD, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        LogUtils.debug(TAG, "count = " + count + ", name：" +
                                mDownloadSongName + ", progress = " + mDownloadSongProgress);
                        // A tick without data leaves the index unchanged, so the cycle resumes
                        // where it left off once data arrives.
                        if (!TextUtils.isEmpty(mDownloadSongName) &&
                                mDownloadSongProgress != null) {
                            switch (mDownloadSongInfoIndex) {
                                case 0:
                                    setData(String.format(mContext.getString(
                                            R.string.msg_download_song_name), mDownloadSongName));
                                    break;
                                case 1:
                                    setData(String.format(mContext.getString(
                                            R.string.msg_download_song_progress),
                                            mDownloadSongProgress) + "%");
                                    break;
                                case 2:
                                    setData(String.format(mContext.getString(
                                            R.string.msg_download_song_net_speed),
                                            NetSpeedManager.getInstance(mContext).getNetSpeed()));
                                    break;
                            }

                            mDownloadSongInfoIndex++;
                            if (mDownloadSongInfoIndex > 2) {
                                mDownloadSongInfoIndex = 0;
                            }
                        }
                    }, error -> {
                        LogUtils.error(TAG, "Failed to update DownloadSongInfo, " +
                                "error msg: " + error.getMessage());
                        error.printStackTrace();
                    });
        }
    }

    /**
     * This runs unconditionally, even when nothing is running, as from setDualScreen or onDestroy.
     * It resets the index so the next start shows the name first.
     */
    private void stopUpdateDownloadSongInfo() {
        if (mUpdateDownloadSongInfoDisposable != null &&
                !mUpdateDownloadSongInfoDisposable.isDisposed()) {
            mUpdateDownloadSongInfoDisposable.dispose();
        }

        NetSpeedManager.getInstance(mContext).stop();

        if (ViewUtils.isVisible(this)) {
            ViewUtils.setViewShown(false, this);
        }

        // Animates to empty text so no stale download info stays visible.
        setData("");
        mDownloadSongName = null;
        mDownloadSongProgress = null;
        mDownloadSongInfoIndex = 0;

        mDownloadSongMonitorRunning = false;
    }

    /**
     * Turning dual screen on stops the ticker and blocks restarts. Turning it off does not restart
     * it; the next 102 event does.
     */
    public void setDualScreen(boolean IsDualScreen) {
        this.mIsDualScreen = IsDualScreen;

        if (IsDualScreen) {
            stopUpdateDownloadSongInfo();
        }
    }

    /**
     * Views release nothing on detach, so the owner must call this to stop the timer and
     * NetSpeedManager and drop the RxBus subscriptions.
     */
    public void onDestroy() {
        stopUpdateDownloadSongInfo();

        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
