/*
 * Shows a full-height list of songs or scores matching a search, pages through it on number, page
 * and key input, and speaks each result through text-to-speech. onCreate sets up the window, page
 * size and list and subscribes to bus events. requestData then fetches a total count, and
 * doRequestData loads one page starting at offset mCurCount. After each load, mCurCount marks the
 * end of the page shown, and turnPage uses it to decide whether a next or previous page exists. A
 * timer closes the dialog after idle time, and dismiss tears down requests, the timer, bus
 * subscriptions and the list.
 */
package com.galralor.iktv.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.adapter.SimpleSongAdapter;
import com.galralor.iktv.config.MediaConstants;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.TTSManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 弹窗显示列出对应的多媒体文件
 */
public class MediasDialog extends BaseFullScreenDialog {

    private static final String TAG = MediasDialog.class.getSimpleName();

    /**
     * Seconds before auto-close after a page loads or after an up or down key. MIN_PERIOD is the
     * shorter wait used right after a media is demanded.
     */
    private static final int DEFAULT_PERIOD = 15;
    private static final int MIN_PERIOD = 10;

    /**
     * Rows per page, used unless initData recognises the screen size.
     */
    private static final int DEFAULT_PAGE_SIZE = 7;

    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;

    private String mSingerName;
    private String mSongName;

    private int mPageSize;
    /**
     * Offset just past the last loaded row; with 7 rows per page, it is 14 after the second page
     * loads. mCount holds the total reported by requestData.
     */
    private int mCurCount;
    private int mCount;
    /**
     * False for the first load, so loadComplete announces the search result. turnPage sets it and
     * it is never cleared, so every later load announces a page turn instead.
     */
    private boolean mTurnPageEvent;

    private List<Media> mMedias;

    // 自动关闭
    private Disposable mDismissDisposable;

    private Integer mScoreType;
    private String mScoreName;

    @BindView(R2.id.list_view)
    ListView mListView;

    @BindView(R2.id.tv_tips)
    TextView mTipsText;

    private SimpleSongAdapter mDataAdapter;

    /**
     * Searches by singer and/or song name. mScoreName stays null here, so both request methods
     * take the song branch.
     */
    public MediasDialog(Context context, int themeResId, String singerName, String songName) {
        super(context, themeResId);

        mContext = context;
        mSingerName = singerName;
        mSongName = songName;
        mTurnPageEvent = false;
        mCompositeDisposable = new CompositeDisposable();

        LogUtils.debug(TAG, "singerName : " + singerName + ", name : " + songName);
    }

    /**
     * Searches by score name; as long as scoreName is non-empty, the score type chooses between
     * music and image queries.
     */
    public MediasDialog(Context context, int themeResId, Integer scoreType, String scoreName) {
        super(context, themeResId);
        mContext = context;
        mScoreType = scoreType;
        mScoreName = scoreName;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views are bound before config and initView, mPageSize is set before
        // requestData builds its page query, and the adapter exists before any result can reach
        // loadComplete.
        setContentView(R.layout.dialog_medias);
        ButterKnife.bind(this);
        config();
        initData();
        initView();
        subscribeEvent();
        requestData();
    }

    private void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        if (getWindow() != null) {
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // Only these two exact resolutions have tuned page sizes, 6 and 9. Any other size, or
            // a missing window, leaves mPageSize at 0, which falls back to DEFAULT_PAGE_SIZE.
            if (width == 800 && height == 480) {
                mPageSize = 6;
            } else if (width == 2160 && height == 1344) {
                mPageSize = 9;
            }
        }

        if (mPageSize <= 0) {
            mPageSize = DEFAULT_PAGE_SIZE;
        }
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // 设置关闭动画
        window.setWindowAnimations(R.style.SongsDialogAnimationStyle);

        // 去除padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // The width is the sum of the input panel width, its start margin, and a margin whose
        // resource is looked up by name.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 计算尺寸
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width) +
                   mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_margin_start) +
                   mContext.getResources().getDimensionPixelSize(
                           ResourceUtils.getDimensionIdByName(mContext, "category_margin_se"));
        // The flags assignment below replaces all earlier window flags rather than adding one.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 弹框不获取焦点
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 重新设置
        window.setAttributes(lp);
        // 设置弹框的相对位置
        window.setGravity(Gravity.END);
        // 顶层弹出
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // 不允许通过返回键关闭歌曲列表
        setCancelable(false);
    }

    private void initView() {
        // 设置tips文字样式
        mTipsText.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        // The adapter is handed this exact list object, so later loads change it in place instead
        // of assigning a new list to the field.
        mMedias = new ArrayList<>();
        mDataAdapter = new SimpleSongAdapter(mContext, mMedias);
        mListView.setAdapter(mDataAdapter);
        mListView.setFocusable(false);
        mListView.setClickable(false);
        // A click demands the chosen media with flag true and cuts the remaining auto-close wait
        // to MIN_PERIOD.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Media song = mMedias.get(position);
            LogUtils.debug(TAG, "** Select media: " + song);
            RxBus.getInstance().post(new MediaEvent.DemandMediaEvent(song, true));

            // 重置自动关闭
            resetAutoDismiss();
        });
    }

    private void subscribeEvent() {
        // Each subscription is registered under this dialog, and dismiss releases them all with
        // unRegisterSubscribe(this).
        RxBus.getInstance().addDisposable(
                this,
                RxBus.getInstance().registerSubscribe(
                        CommonEvent.NumberSelectEvent.class, event -> {
                            // Number events that arrive while the dialog is hidden are ignored.
                            if (!isShowing()) {
                                return;
                            }
                            int which = event.getNumber();
                            LogUtils.debug(TAG, "select number = " + which);
                            // The number is a row index within the current page, not an overall
                            // position. Only 0 to 6 that also fall inside the page act, so on a
                            // 9-row page, rows 7 and 8 cannot be picked by number.
                            if (which >= 0 && which <= 6 && which < mMedias.size()) {
                                // 像点击列表来处理
                                mListView.setSelection(which);
                                Media song = mMedias.get(which);
                                LogUtils.debug(TAG, "** Select media: " + song);
                                RxBus.getInstance().post(new MediaEvent.DemandMediaEvent(song, true));
                                // 重置自动关闭
                                resetAutoDismiss();
                            }
                        }, throwable -> {
                            LogUtils.error(TAG,
                                    "failed to handle CommonEvent.NumberSelectEvent, error msg: " +
                                            throwable.getMessage());
                            throwable.printStackTrace();
                        }
                )
        );

        RxBus.getInstance().addDisposable(
                this,
                RxBus.getInstance().registerSubscribe(
                        CommonEvent.TurnPageEvent.class, event -> {
                            if (!isShowing()) {
                                return;
                            }
                            int direction = event.getDirection();
                            LogUtils.debug(TAG, "turn page direction = " + direction);
                            // turnPage does its own checks for an empty result and for the first
                            // and last page.
                            turnPage(direction);
                        }, throwable -> {
                            LogUtils.error(TAG,
                                    "failed to handle TurnPageEvent, error message : " +
                                            throwable.getMessage());
                            throwable.printStackTrace();
                        }
                )
        );
        // A destroy event closes the dialog even when it is hidden, because this handler has no
        // isShowing check.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.DestroyEvent.class, event -> dismiss(), throwable -> {
                    LogUtils.error(TAG,
                            "failed to handle DestroyEvent, error message : " +
                                    throwable.getMessage());
                    throwable.printStackTrace();
                })
        );
    }

    /**
     * 翻页动作
     *
     * @param direction 1代表下一页，其它代表上一页
     */
    private void turnPage(int direction) {
        // Page events are ignored until a positive count has arrived, and also when the search
        // found nothing.
        if (mCount == 0) {
            LogUtils.debug(TAG, "empty songs......");
            return;
        }
        // 翻页需要刷新页面，是属于重新请求数据，需要更新UI
        mTurnPageEvent = true;
        if (direction == CommonEvent.TurnPageEvent.NEXT_PAGE) { // 下一页
            // A next page exists only while the loaded end offset is below the total. With a count
            // of 16 and 7 rows per page, mCurCount is 16 after the third page, so paging stops and
            // tts_last_page is spoken.
            if (mCurCount >= mCount) {
                LogUtils.debug(TAG, "have been last page......");
                // 需要给出提示，已经是最后一页
                playTTS(mContext.getString(R.string.tts_last_page));
                return;
            }
            // 停止自动关闭
            cancelAutoDismiss();
            // The auto-close timer is stopped while the next page loads, and loadComplete starts a
            // new one.
            doRequestData();
        } else { // 上一页
            // mCurCount minus the rows shown gives the current page's start; zero or less means
            // this is the first page.
            if ((mCurCount - mMedias.size()) <= 0) {
                LogUtils.debug(TAG, "have been first page......");
                // 需要给出提示，已经是第一页
                playTTS(mContext.getString(R.string.tts_first_page));
                return;
            }
            // 停止自动关闭
            cancelAutoDismiss();
            // Steps back to the previous page's start. With 16 rows, the third page holds 2 rows
            // and mCurCount is 16, so 16 - (2 + 7) = 7. From the second page, 14 - (7 + 7) = 0.
            // Subtracting the real row count keeps a short last page from throwing the offset off.
            mCurCount = mCurCount - (mMedias.size() + mPageSize);
            doRequestData();
        }
    }

    private void requestData() {
        // Resets paging so the fresh count and first page start at offset 0.
        mCurCount = 0;
        mCount = 0;
        Observable<Integer> observable;
        // A non-empty score name selects score queries, music or image depending on mScoreType;
        // otherwise songs are counted by song and singer name.
        if (!TextUtils.isEmpty(mScoreName)) {
            if (MediaConstants.Type.MUSIC_SCORE == mScoreType) {
                observable = MediaManager.getInstance().getMusicScoreCount(mContext,
                        mScoreName, null, null, null, null);
            } else {
                observable = MediaManager.getInstance().getImageScoreCount(mContext,
                        mScoreName, null, null, null, null);
            }
        } else {
            observable = MediaManager.getInstance().getSongCount(getContext(), mSongName,
                    null, null, null, mSingerName, null, null, null);
        }

        // The count is fetched on the io scheduler and handled on the main thread. A zero count
        // skips the page query and calls loadComplete with an empty list, so the empty result is
        // still announced. On error, only a log entry is written.
        mCompositeDisposable.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(count -> {
                            LogUtils.debug(TAG, "media's count = " + count);
                            mCount = count;
                            if (mCount > 0) {
                                doRequestData();
                            } else {
                                // 没有查询到数据
                                loadComplete(Collections.emptyList());
                            }
                        }, throwable -> LogUtils.error(TAG, "Get media count error", throwable))
        );
    }

    private void doRequestData() {
        Observable<List<Media>> observable;
        if (!TextUtils.isEmpty(mScoreName)) {
            if (MediaConstants.Type.MUSIC_SCORE == mScoreType) {
                // The page is requested with text built from mCurCount, a comma and mPageSize, for
                // example "7,7" for the second of 7-row pages.
                observable = MediaManager.getInstance().getMusicScores(mContext, mScoreName, null, null,
                        null, null, mCurCount + "," + mPageSize);
            } else {
                observable = MediaManager.getInstance().getImageScores(mContext, mScoreName, null, null,
                        null, null, mCurCount + "," + mPageSize);
            }
        } else {
            observable = MediaManager.getInstance().getSongs(getContext(), mSongName,
                    null, null, null, mSingerName, null, null, null,
                    mCurCount + "," + mPageSize);
        }

        // Page results are delivered on the main thread straight to loadComplete.
        mCompositeDisposable.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::loadComplete,
                                throwable -> LogUtils.error(TAG, "Get medias error", throwable))
        );
    }

    private void loadComplete(List<Media> songs) {
        LogUtils.debug(TAG, "song list : " + songs);
        // The search summary is spoken only on the first load. The checks run singer plus song,
        // then singer, then song, then score name, so the most specific message wins; an empty
        // first result speaks tts_search_media_error.
        if (!mTurnPageEvent) {
            if (CollectionUtils.isEmpty(songs)) {
                playTTS(mContext.getString(R.string.tts_search_media_error));
            } else if (!TextUtils.isEmpty(mSingerName) && !TextUtils.isEmpty(mSongName)) {
                playTTS(mContext.getString(R.string.tts_search_by_singer_and_song,
                        mSingerName, mSongName));
            } else if (!TextUtils.isEmpty(mSingerName)) {
                playTTS(mContext.getString(R.string.tts_search_by_singer, mSingerName));
            } else if (!TextUtils.isEmpty(mSongName)) {
                playTTS(mContext.getString(R.string.tts_search_by_song, mSongName));
            } else if (!TextUtils.isEmpty(mScoreName)) {
                playTTS(mContext.getString(R.string.tts_search_by_score, mScoreName));
            }
        } else {
            playTTS(mContext.getString(R.string.tts_turn_page));
        }
        // 替换UI数据并刷新
        mMedias.clear();
        // The list is cleared and refilled in place so the adapter keeps the same list object, and
        // mCurCount then moves to the end of this page.
        mMedias.addAll(songs);
        mCurCount += songs.size();
        mDataAdapter.notifyDataSetChanged();

        // Every completed load, empty or not, starts the DEFAULT_PERIOD auto-close timer.
        doAutoDismiss();
    }

    /**
     * 开启延迟自动关闭
     */
    private void doAutoDismiss() {
        // The timer result is delivered on the main thread, so dismiss runs there.
        mDismissDisposable = Observable.timer(DEFAULT_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismiss(), throwable -> {
                    LogUtils.error(TAG, "failed to doAutoDismiss, error message : " +
                            throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    /**
     * 停止自动关闭动作，一般伴随着翻页和选歌等操作
     */
    private void cancelAutoDismiss() {
        // Does nothing when no timer has started, or when the timer has already fired or been
        // disposed.
        if (mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
    }

    /**
     * 重置自动关闭，用在选择歌曲之后
     */
    private void resetAutoDismiss() {
        // 停止自动关闭
        cancelAutoDismiss();
        // 仍然启动自动关闭
        mDismissDisposable = Observable.timer(MIN_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismiss(), throwable -> {
                    LogUtils.error(TAG, "failed to resetAutoDismiss, error message : " +
                            throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    /**
     * 播放文字型语音
     *
     * @param content 文字内容
     */
    private void playTTS(String content) {
        // The text is handed to the shared TTSManager for this context.
        TTSManager.getInstance(mContext).playTTS(content);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 上下键重新计时自动关闭，左右键翻页
        switch (keyCode) {
            // Up and down keys only restart the full DEFAULT_PERIOD timer; cancelling first keeps
            // a single timer running.
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                cancelAutoDismiss();
                // 仍然启动自动关闭
                doAutoDismiss();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // 选择上一页
                turnPage(CommonEvent.TurnPageEvent.PREV_PAGE);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // 选择下一页
                turnPage(CommonEvent.TurnPageEvent.NEXT_PAGE);
                break;
        }
        // Key events still reach the base dialog after they are handled here.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // clear drops pending count and page requests so none of their results reach loadComplete
        // after closing.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        cancelAutoDismiss();
        // Releases every bus subscription added in subscribeEvent.
        RxBus.getInstance().unRegisterSubscribe(this);
        // 释放内存
        mMedias.clear();
    }

}
