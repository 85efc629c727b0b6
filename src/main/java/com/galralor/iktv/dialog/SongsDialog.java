/*
 * Shows search results for a singer name, a song name or both as a paged, full-height overlay
 * list, driven by RxBus number and page events and by D-pad keys. Ordering a song posts an RxBus
 * event. onCreate sizes the window, picks the page size, builds the adapter, subscribes to the bus
 * and then loads, first the total count and then one page at a time. Each load replaces the list
 * and speaks a TTS prompt. mCurCount marks the offset just past the page on screen, and both page
 * directions derive the next query from it. A timer closes the dialog after a quiet period, and
 * dismiss drops every subscription and timer.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.galralor.iktv.adapter.SimpleSongAdapter;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.OrderSongEvent;
import com.galralor.iktv.helper.SongManager;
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

public class SongsDialog extends Dialog {
    private static final String TAG = SongsDialog.class.getSimpleName();

    /**
     * MIN_PERIOD is the number of seconds before auto-close after a song is ordered.
     * DEFAULT_PERIOD applies after a page loads or the user scrolls.
     */
    private static final int MIN_PERIOD = 10;
    private static final int DEFAULT_PERIOD = 15;
    /**
     * This is the row count per page unless the screen is 800x480. NumberSelectEvent also accepts
     * only indexes below this value.
     */
    private static final int DEFAULT_PAGE_SIZE = 7;

    @BindView(R.id.tv_tips)
    TextView mTipsText;
    @BindView(R.id.list_view)
    ListView mListView;

    private final Context mContext;

    private final CompositeDisposable mCompositeDisposable;

    private final String mSongName;
    private final String mSingerName;

    private SimpleSongAdapter mDataAdapter;
    private List<Song> mSongs;

    /**
     * mCount is the total reported by getSongCount. mCurCount is the offset just past the last
     * song shown, for example 14 while the second 7-row page is on screen.
     */
    private int mCount;
    private int mCurCount;
    private int mPageSize;
    /**
     * This flag is set on the first page turn and never cleared, so every later load speaks the
     * turn-page prompt instead of the search summary.
     */
    private boolean mTurnPageEvent;

    /**
     * Holds the timer that closes the dialog; each doAutoDismiss or resetAutoDismiss call replaces
     * it.
     */
    private Disposable mDismissDisposable;

    public SongsDialog(Context context, int themeResId, String singerName, String songName) {
        super(context, themeResId);

        mContext = context;

        mSingerName = singerName;
        mSongName = songName;

        mTurnPageEvent = false;

        mCompositeDisposable = new CompositeDisposable();

        LogUtils.debug(TAG, "singerName : " + singerName + ", songName : " + songName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_songs);
        ButterKnife.bind(this);

        config();

        // initData and initView must run before requestData, because the loaders use mPageSize,
        // mSongs and mDataAdapter.
        initData();
        initView();

        // Subscriptions are registered with this dialog as the key, so dismiss can drop them all
        // with one unRegisterSubscribe call.
        subscribeEvent();

        requestData();
    }

    private void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        if(getWindow() != null) {
            // Reads the full display size, not the dialog's own size, to detect the 800x480 case.
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // 800x480 screens fit one row less
            if(width == 800 && height == 480) {
                mPageSize = 6;
            }
        }
        // Every other resolution, or a null window, falls back to 7 rows.
        if(mPageSize <= 0) {
            mPageSize = DEFAULT_PAGE_SIZE;
        }
    }

    private void config() {
        Window window = getWindow();
        if(window == null) {
            return;
        }
        window.setWindowAnimations(R.style.SongsDialogAnimationStyle);

        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width)
                + mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_margin_start)
                + mContext.getResources().getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "category_margin_se"));
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.END);
        // The system-alert window type lets the list show above other windows. Android requires
        // the overlay permission for this type.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private void initView() {
        mTipsText.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        mSongs = new ArrayList<>();
        mDataAdapter = new SimpleSongAdapter(mContext, mSongs);
        mListView.setAdapter(mDataAdapter);
        // The list takes neither focus nor clicks; songs are ordered from NumberSelectEvent, and
        // the listener below orders the same way if a click arrives.
        mListView.setFocusable(false);
        mListView.setClickable(false);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Song song = mSongs.get(position);
            LogUtils.debug(TAG, "** Select song: " + song);
            RxBus.getInstance().post(new OrderSongEvent.OrderEvent(song.getNumber(), true));
            // Ordering a song shortens the remaining time before auto-close to 10 seconds.
            resetAutoDismiss();
        });
    }

    private void subscribeEvent() {
        RxBus.getInstance().addDisposable(SongsDialog.this, RxBus.getInstance().registerSubscribe(
                CommonEvent.NumberSelectEvent.class, numberEvent -> {
            // Events are ignored while the dialog is not showing.
            if(!isShowing()) {
                return;
            }
            int number = numberEvent.getNumber();
            LogUtils.debug(TAG, "select number = " + number);
            // The number is a zero-based row on the current page. For example, with 5 songs shown,
            // 0 to 4 order a song and 5 or more are ignored.
            if(number >= 0 && number <= DEFAULT_PAGE_SIZE - 1 && number < mSongs.size()) {
                mListView.setSelection(number);
                Song song = mSongs.get(number);
                LogUtils.debug(TAG, "** Select song: " + song);
                RxBus.getInstance().post(new OrderSongEvent.OrderEvent(song.getNumber(), true));
                resetAutoDismiss();
            }
        }, throwable -> {
            LogUtils.error(TAG, "failed to handle CommonEvent.NumberSelectEvent, error msg: " + throwable.getMessage());
            throwable.printStackTrace();
        }));

        RxBus.getInstance().addDisposable(SongsDialog.this, RxBus.getInstance().registerSubscribe(
                CommonEvent.TurnPageEvent.class, turnPageEvent -> {
            if(!isShowing()) {
                return;
            }
            int direction = turnPageEvent.getDirection();
            LogUtils.debug(TAG, "turn page direction = " + direction);
            turnPage(direction);
        }, throwable -> {
            LogUtils.error(TAG, "failed to handle TurnPageEvent, error message : " + throwable.getMessage());
            throwable.printStackTrace();
        }));

        RxBus.getInstance().addDisposable(SongsDialog.this, RxBus.getInstance().registerSubscribe(
                CommonEvent.DestroyEvent.class, destroyEvent -> dismiss(), throwable -> {
            LogUtils.error(TAG, "failed to handle DestroyEvent, error message : " + throwable.getMessage());
            throwable.printStackTrace();
        }));
    }

    private void turnPage(int direction) {
        // With no results there is nothing to page through, and mTurnPageEvent stays false.
        if(mCount == 0) {
            LogUtils.debug(TAG, "empty songs......");
            return;
        }

        mTurnPageEvent = true;
        if(direction == CommonEvent.TurnPageEvent.NEXT_PAGE) {
            // Once the last page is shown, mCurCount equals mCount (for example 20 of 20), so only
            // the last-page prompt plays.
            if(mCurCount >= mCount) {
                LogUtils.debug(TAG, "have been last page......");
                playTTS(mContext.getString(R.string.tts_last_page));
            } else {
                // The running timer is cancelled first, because loadComplete starts a new
                // 15-second timer without cancelling the old one.
                cancelAutoDismiss();
                doRequestData();
            }
        } else {
            // Subtracting the shown page's size gives that page's start offset; zero means the
            // first page is on screen.
            if(mCurCount - mSongs.size() <= 0) {
                LogUtils.debug(TAG, "have been first page......");
                playTTS(mContext.getString(R.string.tts_first_page));
            } else {
                cancelAutoDismiss();
                // Steps back to the start of the previous page. With 20 matches and the last page
                // of 6 shown, 20 becomes 20 - (6 + 7) = 7, and the load then brings it back to 14.
                mCurCount -= (mSongs.size() + mPageSize);
                doRequestData();
            }
        }
    }

    private void requestData() {
        // Counters are reset so the first page starts at offset zero.
        mCurCount = 0;
        mCount = 0;
        // The count query runs on an IO thread and its result is handled on the main thread. Only
        // the song and singer names are given; the other criteria are null.
        mCompositeDisposable.add(SongManager.getInstance(getContext()).getSongCount(mSongName,
                null, null, null, mSingerName, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    LogUtils.debug(TAG, "song's count = " + count);
                    mCount = count;
                    // Zero matches skip the page query and go straight to loadComplete with an
                    // empty list. That speaks the search-error prompt and starts the auto-close
                    // timer.
                    if(mCount > 0) {
                        doRequestData();
                    } else {
                        loadComplete(Collections.emptyList());
                    }
                }, Throwable::printStackTrace));
    }

    private void doRequestData() {
        mCompositeDisposable.add(SongManager.getInstance(getContext()).getSongs(mSongName, null, null,
                null, mSingerName, null, null, null,
                mCurCount + "," + mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadComplete,
                        throwable -> {
                            // A failed page load leaves the previous songs on screen. After a page
                            // turn the timer was already cancelled, so none runs until the next
                            // up/down key or song selection.
                            LogUtils.error(TAG, "falied to getSongs, error message : " + throwable.getMessage());
                            throwable.printStackTrace();
                        })
        );
    }

    private void loadComplete(List<Song> songList) {
        LogUtils.debug(TAG, "song list : " + songList);

        // On the first load the spoken summary depends on which names were given: song only,
        // singer only, or both.
        if(!mTurnPageEvent) {
            if(CollectionUtils.isEmpty(songList)) {
                playTTS(mContext.getString(R.string.tts_search_song_error));
            } else {
                if(TextUtils.isEmpty(mSingerName)) {
                    playTTS(mContext.getString(R.string.tts_search_by_song, mSongName));
                } else if(TextUtils.isEmpty(mSongName)) {
                    playTTS(mContext.getString(R.string.tts_search_by_singer, mSingerName));
                } else {
                    playTTS(mContext.getString(R.string.tts_search_by_singer_and_song, mSingerName, mSongName));
                }
            }
        } else {
            playTTS(mContext.getString(R.string.tts_turn_page));
        }

        // The list is replaced, not appended. mCurCount advances by the count actually returned,
        // so a short last page leaves it equal to mCount.
        mSongs.clear();
        mSongs.addAll(songList);
        mCurCount += songList.size();
        mDataAdapter.notifyDataSetChanged();

        doAutoDismiss();
    }

    /**
     * Starts a 15-second close timer without cancelling any timer already running; callers cancel
     * first where needed.
     */
    private void doAutoDismiss() {
        mDismissDisposable = Observable.timer(DEFAULT_PERIOD, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(l -> dismiss(),
                        throwable -> {
                            LogUtils.error(TAG, "failed to doAutoDismiss, error message : " + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                );
    }

    private void cancelAutoDismiss() {
        if(mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
    }

    private void resetAutoDismiss() {
        cancelAutoDismiss();
        // Uses the shorter 10-second timer after a song has been ordered.
        mDismissDisposable = Observable.timer(MIN_PERIOD, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(l -> dismiss(),
                        throwable -> {
                            LogUtils.error(TAG, "failed to resetAutoDismiss, error message : " + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                );
    }

    private void playTTS(String tts) {
        TTSManager.getInstance(mContext).playTTS(tts);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Up and down move within the page and restart the full 15-second timer.
                cancelAutoDismiss();
                doAutoDismiss();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                turnPage(CommonEvent.TurnPageEvent.PREV_PAGE);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                turnPage(CommonEvent.TurnPageEvent.NEXT_PAGE);
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear cancels pending count and page queries so their results cannot reach the list
            // after close.
            mCompositeDisposable.clear();
        }
        cancelAutoDismiss();
        // Removes every RxBus subscription keyed by this dialog in subscribeEvent.
        RxBus.getInstance().unRegisterSubscribe(this);

        mSongs.clear();
    }
}
