/*
 * A panel that lists songs matching a singer name and/or song name, seven at a time, and hides
 * itself after a timeout. show() drops pending requests, then requestData asks for the total count
 * on an IO thread and, if it is positive, doRequestData fetches one page starting at offset
 * mCurCount. loadComplete replaces the list contents in place, moves mCurCount past the page,
 * speaks a prompt and starts a 15-second auto-hide timer. RxBus events drive interaction: number
 * keys flash and select a row and shorten the timer to 5 seconds, page events go to turnPage, and
 * a destroy event hides the panel. onDestroy clears requests and unregisters every bus
 * subscription keyed to this panel.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.SimpleSongAdapter;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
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
 * 播放审定
 */
public class SongsPanel extends FrameLayout {

    private static final String TAG = SongsPanel.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * Seconds before auto-hide after a load or at a page boundary; MIN_PERIOD applies after a
     * number selection.
     */
    private static final int DEFAULT_PERIOD = 15;
    private static final int MIN_PERIOD = 5;
    
    // 每页的数量
    private static final int PAGE_SIZE = 7;
    
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.text_tips)
    TextView mTipsText;
    
    // 数据集合
    private List<Media> mSongs;
    private SimpleSongAdapter mDataAdapter;
    private Animation mShowAnimation;
    private Animation mHideAnimation;

    private final Context mContext;
    /**
     * Holds data requests and row-flash timers. It is cleared, not disposed, in show and
     * onDestroy, so it stays usable. The dismiss timer is kept separately so it can be cancelled
     * or replaced on its own.
     */
    private final CompositeDisposable mCompositeDisposable;
    private Disposable mDismissDisposable;

    // 搜索关键字
    private String mSingerName;
    private String mSongName;
    
    // 当前显示的音乐总数
    private int mCount;
    // 当前累计加载的音乐数
    private int mCurCount;
    /**
     * Set true by a page event and reset by show. loadComplete uses it to choose the page-turn
     * prompt over the search-result prompt.
     */
    private boolean mTurnPageEvent;

    public SongsPanel(Context context) {
        this(context,null);
    }

    public SongsPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SongsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mCompositeDisposable = new CompositeDisposable();

        initData();
        initViews();
        subscribeEvent();
    }

    private void initData() {
        mShowAnimation= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);

        mShowAnimation.setDuration(300);
        mHideAnimation= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);

        mHideAnimation.setDuration(300);
    }

    private void initViews() {
        // The views must be bound before the adapter is attached below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_medias, null);
        this.addView(view);
        ButterKnife.bind(this, view);

        mTipsText.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        mSongs = new ArrayList<>();
        // The adapter shares the mSongs instance. loadComplete and hide change it in place and
        // notify the adapter, so the field must not be reassigned.
        mDataAdapter = new SimpleSongAdapter(mContext, mSongs);
        mListView.setAdapter(mDataAdapter);
    }

    private void subscribeEvent() {
        // 数字键事件订阅
        Disposable subscribeNumberSelectEvent = RxBus.getInstance()
                .registerSubscribe(CommonEvent.NumberSelectEvent.class, event -> {
                    // Events are ignored while the panel is not shown.
                    if (!isShown()) return;
                    int number = event.getNumber();
                    LogUtils.debug(TAG, "select number = " + number);
                    // Only numbers 0 to 6 are accepted. getChildAt counts the rows currently laid
                    // out, so a number beyond the last row (5 on a page of 3 songs) gives null and
                    // the event is dropped.
                    if (number < 0 || number > PAGE_SIZE - 1) return;

                    View selectedChild = mListView.getChildAt(number);
                    if (selectedChild == null) return;
                    int[] childLocation = new int[2];
                    selectedChild.getLocationInWindow(childLocation);
                    LogUtils.debug(TAG, "Selected child, x, y = ["
                            + selectedChild.getX() + ", " + selectedChild.getY() + "]");
                    LogUtils.debug(TAG, "Selected child, childLocation = ["
                            + childLocation[0] + ", " + childLocation[1] + "]");
                    showOrderAnimation(selectedChild);
                    mListView.setSelection(number);
                    resetAutoDismiss();
                }, e -> LogUtils.error(TAG, "failed to handle NumberSelectEvent", e));
        // Each subscription is registered under this panel so onDestroy can unregister them all at
        // once.
        RxBus.getInstance().addDisposable(SongsPanel.this, subscribeNumberSelectEvent);

        // 翻页事件订阅
        Disposable subscribeTurnPageEvent = RxBus.getInstance()
                .registerSubscribe(CommonEvent.TurnPageEvent.class, event -> {
                    if (!isShown()) return;
                    // The flag is set before turnPage, so the load it starts announces a page
                    // turn.
                    mTurnPageEvent = true;
                    int direction = event.getDirection();
                    LogUtils.debug(TAG, "turn page direction = " + direction);
                    turnPage(direction);
                }, e -> LogUtils.error(TAG, "failed to handle TurnPageEvent", e));

        RxBus.getInstance().addDisposable(SongsPanel.this, subscribeTurnPageEvent);

        // 销毁事件
        Disposable subscribeDestroyEvent = RxBus.getInstance()
                .registerSubscribe(CommonEvent.DestroyEvent.class, event -> {
                    hide();
                }, e -> LogUtils.error(TAG, "failed to handle DestroyEvent", e));

        RxBus.getInstance().addDisposable(SongsPanel.this, subscribeDestroyEvent);
    }

    private void  requestData() {
        mCurCount = 0;
        mCount = 0;
        // A zero total skips the page query and goes straight to loadComplete with an empty list,
        // which still speaks the error prompt and starts the auto-hide timer.
        mCompositeDisposable.add(MediaManager.getInstance().getSongCount(
                getContext(), mSongName, null, null, null, mSingerName, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(total -> {
                        LogUtils.debug(TAG, "song's count = " + total);
                        mCount = total;
                        if (total > 0) {
                            doRequestData();
                        } else {
                            loadComplete(Collections.emptyList());
                        }
                    }, Throwable::printStackTrace));
    }

    private void doRequestData() {
        // The page window is passed as an "offset,size" string. With mCurCount 7 it is "7,7", the
        // second page.
        mCompositeDisposable.add(MediaManager.getInstance().getSongs(
                getContext(), mSongName, null, null, null, mSingerName, null, null,
                null, mCurCount + "," + PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadComplete,
                        e -> {
                            LogUtils.error(TAG, "falied to getSongs, error message : " + e.getMessage());
                            e.printStackTrace();
                        }));
    }

    private void loadComplete(List<Media> songs) {
        LogUtils.debug(TAG, "song list : " + songs);
        // On a search, an empty result gives the error prompt. An empty singer name means a search
        // by song, and an empty song name means a search by singer; otherwise both names are
        // spoken. Page turns always use the page-turn prompt.
        if (!mTurnPageEvent) {
            if (CollectionUtils.isEmpty(songs)) {
                playTTS(mContext.getString(R.string.tts_search_media_error));
            } else if (TextUtils.isEmpty(mSingerName)) {
                playTTS(mContext.getString(R.string.tts_search_by_song, mSongName));
            } else if (TextUtils.isEmpty(mSongName)) {
                playTTS(mContext.getString(R.string.tts_search_by_singer, mSingerName));
            } else {
                playTTS(mContext.getString(R.string.tts_search_by_singer_and_song, mSingerName, mSongName));
            }
        } else {
            playTTS(mContext.getString(R.string.tts_turn_page));
        }

        mSongs.clear();
        mSongs.addAll(songs);
        // mCurCount ends just past the last loaded song. With 17 results, the pages leave it at 7,
        // 14 and then 17.
        mCurCount += songs.size();
        mDataAdapter.notifyDataSetChanged();

        doAutoDismiss();
    }

    private void turnPage(int direction) {
        // Zero means there were no results or the count has not arrived yet.
        if (mCount == 0) {
            LogUtils.debug(TAG, "empty songs......");
            return;
        }

        // Each branch below restarts the timer, either directly or through loadComplete.
        cancelAutoDismiss();
        if (direction == CommonEvent.TurnPageEvent.NEXT_PAGE) {
            // With mCount 17, mCurCount 17 means the last page is already shown.
            if (mCurCount >= mCount) {
                LogUtils.debug(TAG, "have been last page......");
                playTTS(mContext.getString(R.string.tts_last_page));
                doAutoDismiss();
            } else {
                doRequestData();
            }
        } else {
            // mCurCount minus the current page size is the offset where the current page starts; 0
            // means the first page.
            if (mCurCount - mSongs.size() <= 0) {
                LogUtils.debug(TAG, "have been first page......");
                playTTS(mContext.getString(R.string.tts_first_page));
                doAutoDismiss();
            } else {
                // mCurCount - currentPageSize - pageSize
                mCurCount -= mSongs.size() + PAGE_SIZE;
                doRequestData();
            }
        }
    }

    private void doAutoDismiss() {
        // This does not cancel an earlier timer; turnPage and show cancel before reaching it. The
        // timer result is moved to the main thread because hide() touches views.
        mDismissDisposable = Observable.timer(DEFAULT_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    hide();
                }, e -> {
                    LogUtils.error(TAG, "failed to doAutoDismiss, error message : " + e.getMessage());
                    e.printStackTrace();
                });
    }

    private void cancelAutoDismiss() {
        if (mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
    }

    private void resetAutoDismiss() {
        cancelAutoDismiss();
        // A shorter timeout after the user picks a row by number.
        mDismissDisposable = Observable.timer(MIN_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    hide();
                }, e -> {
                    LogUtils.error(TAG, "failed to resetAutoDismiss, error message : " + e.getMessage());
                    e.printStackTrace();
                });
    }

    /**
     * 显示播放审定dialog
     */
    public void show(String singerName, String songName) {
        // The show animation runs only when the panel becomes visible; a repeated show just
        // reloads.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            startAnimation(mShowAnimation);
        }

        // Clearing drops in-flight queries and flash timers from the previous search, so late
        // results cannot overwrite the new list.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        mSingerName = singerName;
        mSongName = songName;
        mTurnPageEvent = false;
        cancelAutoDismiss();
        requestData();
    }

    /**
     * 隐藏播放审定dialog
     */
    private void hide() {
        // The list is emptied so the next show does not briefly display old songs.
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
            startAnimation(mHideAnimation);
        }
        cancelAutoDismiss();
        mSongs.clear();
        mDataAdapter.notifyDataSetChanged();
    }

    private void showOrderAnimation(View selectedChild) {
        selectedChild.setBackgroundColor(getResources().getColor(R.color.list_selector_background_focus));
        // The row is highlighted for 300 ms and then set back to color 0. The timer is in the
        // composite, so show and onDestroy cancel it.
        mCompositeDisposable.add(Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                selectedChild.setBackgroundColor(0);
            }, e -> LogUtils.error(TAG, "Failed to handle showOrderAnimation", e)));
    }

    private void playTTS(String tips) {
        TTSManager.getInstance(mContext).playTTS(tips);
    }

    /**
     * Clears pending requests, hides the panel and removes every bus subscription registered under
     * this panel.
     */
    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        hide();
        RxBus.getInstance().unRegisterSubscribe(SongsPanel.this);
    }
}
