/*
 * Plays the karaoke queue in a video view and mirrors it onto a second screen when one is present.
 * One of the init overloads must run first: it sets up the display helpers and calls initSongs,
 * which loads the ordered songs and starts playback. After that, each completion, error, skip or
 * queue event goes through playNext. playNext deletes the finished order on an io thread, takes
 * the new top order and hands it to playOrderSong. When nothing is ordered, playOrderSong falls
 * back to cycling through local songs or to a public song file. Scoring state, the local-song
 * cursor and the current presentation are shared by the event handlers, which run on the main
 * thread.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.MediaPlayer;
import android.media.MediaRouter;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.VideoPresentation;
import com.galralor.iktv.entity.OrderSong;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.OrderSongEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.OrderSongManager;
import com.galralor.iktv.helper.SongManager;
import com.galralor.iktv.util.ScoreUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 点歌播放view
 */
public class SongVideoView extends VideoView {

    private static final String TAG = SongVideoView.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_SCORE = false;
    private static final boolean DEBUG_DUAL_SCREEN = false;
    private static final boolean DEBUG_PRESENTATION_SHCALLBACK = false;

    /**
     * Static, so every constructor call overwrites it for all instances. It caps the local-song
     * list and builds the "0,N" range string sent to SongManager.
     */
    private static int mMaxLocalSongs;

    /**
     * Read once at construction. subscribeEvents asks CommonManager again, so the two readings can
     * disagree if the setting changes in between.
     */
    private final boolean mAutoPlayLocalSongs;
    /**
     * A value of 2 drives CommonManager start/stop scoring, and 1 posts ShowScoreDialogEvent when
     * scoring stops. Any other value makes scoring do nothing beyond bookkeeping.
     */
    private final int mScoreType;
    private DisplayManager mDisplayManager;
    private MediaRouter mMediaRouter;
    /**
     * Found by name through reflection in init(MediaRouter). It stays null under every other init,
     * and then setMirrorEnable has no effect.
     */
    private Method mSetMirrorMethod;
    /**
     * Tracks the mirror state so that showPresentation3 and dismissPresentation3 invoke the
     * reflected method only when the state changes.
     */
    private boolean mMirrorEnable;
    private boolean mScoreEnabled;
    /**
     * Set by start() and cleared by playNext, so a pause/resume cycle starts scoring at most once
     * per song.
     */
    private boolean mIsStartScore;
    /**
     * Position in mLocalSongNumbers of the local song last handed out. A value of -1 makes the
     * next getLocalFile pick index 0.
     */
    private int mLocalSongIndex;
    /**
     * Created by initSongs on an io thread and refilled by getLocalSongNumbers. Up to
     * mMaxLocalSongs song numbers are cycled when no order is queued.
     */
    private List<Integer> mLocalSongNumbers;
    /**
     * A song whose id is null means "no ordered song". In that case local or public filler content
     * is playing and scoring is skipped.
     */
    private OrderSong mCurOrderSong;
    private Display mHdmiDisplay;
    private VideoPresentation mVideoPresentation;
    /**
     * Whole seconds played when scoring last stopped. The value is exposed through getScoreCount.
     */
    private int mScoreCount;
    /**
     * Pending delayed show from showPresentation3. It is disposed before rescheduling, so only the
     * latest request can fire.
     */
    private Disposable mShowPresentation3Disposable;
    /**
     * Set by the host through setResume. While false, showPresentation3 does nothing.
     */
    private boolean mResume;

    /**
     * Attached to the presentation's surface by doShowPresentation2. When that surface appears and
     * the main holder already exists, openVideo runs once per presentation; mPresentation2Start
     * guards this and is reset by dismissPresentation2.
     */
    SurfaceHolder.Callback mPresentation2SHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder2 = holder;
            if (mSurfaceHolder != null && !mPresentation2Start) {
                mPresentation2Start = true;
                openVideo();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder2 = null;
        }
    };

    /**
     * Holds the async loads and timers. onDestroy disposes it and sets it to null.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SongVideoView(Context context) {
        this(context, null);
    }

    public SongVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SongVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the configured cap, which replaces the static value shared by all instances.
        mMaxLocalSongs = context.getResources().getInteger(R.integer.config_maxLocalSongsLoopPlayBack);
        mAutoPlayLocalSongs = CommonManager.getInstance(mContext).autoPlayLocalSongsEnabled();
        mScoreType = ScoreUtils.getScoreType();
        // The value 3 is the type that onVideoRenderingStart reacts to by showing a route-based
        // presentation.
        mDualScreenType = DeviceUtils.getDualScreenType();

        LogUtils.debug(TAG, "AutoPlayLocalSongs : " + mAutoPlayLocalSongs);
        LogUtils.debug(TAG, "DualScreenType : " + mDualScreenType);
    }

    /**
     * Single-screen start: only loads the queue and begins playback.
     */
    public void init() {
        initSongs();
    }

    /**
     * Uses displays[1] as the secondary screen when at least two displays are passed. Its
     * presentation is shown before the queue is loaded.
     */
    public void init(DisplayManager displayManager, Display[] displays) {
        mDisplayManager = displayManager;
        if (displays != null && displays.length >= 2) {
            mHdmiDisplay = displays[1];
            mVideoPresentation = new VideoPresentation(mContext, mHdmiDisplay);
            mVideoPresentation.show();
        }
        initSongs();
    }

    /**
     * Looks for a second display and, if found, shows the surface-callback presentation before
     * loading songs. If the display is still missing after the single 3 s retry, neither the
     * presentation nor song loading happens through this path.
     */
    public void init(DisplayManager displayManager) {
        mDisplayManager = displayManager;
        if (mDisplayManager != null) {
            initDisplays();
            if (mHdmiDisplay == null) {
                // the secondary display may not be ready yet, retry later
                mCompositeDisposable.add(Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(count -> {
                            // Runs on the main thread after the timer and repeats the same lookup
                            // as the first attempt.
                            initDisplays();
                            if (mHdmiDisplay != null) {
                                doShowPresentation2();
                                initSongs();
                            }
                        }, throwable -> LogUtils.error(TAG, "init dispalys......", throwable)));
            } else {
                doShowPresentation2();
                initSongs();
            }
        }
    }

    /**
     * Mirror mode: stores the router that showPresentation3 queries and looks up the reflected
     * mirror method before loading songs.
     */
    public void init(MediaRouter mediaRouter) {
        mMediaRouter = mediaRouter;
        mSetMirrorMethod = getSurfaceViewMethod("setMirror");
        initSongs();
    }

    private void initSongs() {
        // The io worker resets the local cursor, rebuilds the local list, copies stored orders
        // into OrderSongManager and emits the top order. The main-thread subscriber then stores it
        // and plays it.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<OrderSong>) emitter -> {
            mLocalSongIndex = -1;
            mLocalSongNumbers = new ArrayList<Integer>();
            List<Integer> localSongNumbers = SongManager.getInstance(mContext)
                    .getLocalSongNumberList("0," + mMaxLocalSongs);
            if (!CollectionUtils.isEmpty(localSongNumbers)) {
                mLocalSongNumbers.addAll(localSongNumbers);
            }
            LogUtils.debug(TAG, "-- LocalSong numbers[" + mLocalSongNumbers.size() + "]: " + mLocalSongNumbers);

            List<OrderSong> orderSongs = SongManager.getInstance(mContext).getOrderSongList();
            LogUtils.debug(TAG, "-- OrderSongs[" + orderSongs.size() + "]");
            if (!CollectionUtils.isEmpty(orderSongs)) {
                OrderSongManager.getInstance(mContext).addOrderSongs(orderSongs);
            }
            OrderSong orderSong = OrderSongManager.getInstance(mContext).getTopOrderSong();
            if (orderSong == null) {
                // A fresh OrderSong is emitted instead of null because RxJava 2 rejects null
                // items. playOrderSong treats its null id as "nothing ordered".
                orderSong = new OrderSong();
            }
            emitter.onNext(orderSong);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderSong -> {
                    mCurOrderSong = orderSong;
                    LogUtils.debug(TAG, "initSongs, CurOrderSong: " + mCurOrderSong);
                    playOrderSong();
                }, throwable -> {
                    LogUtils.error(TAG, "Failed to initSongs", throwable);
                }));
    }

    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();

        // A new order interrupts filler content. When the current song is not reported as an
        // order, playNext starts the queue top at once.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(OrderSongEvent.AddedEvent.class,
                        event -> {
                            if (!OrderSongManager.getInstance(mContext).isOrderSong(mCurOrderSong)) {
                                playNext();
                            }
                        },
                        Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(OrderSongEvent.DeletedEvent.class,
                        event -> {
                            Integer id = event.getId();
                            Integer number = event.getNumber();
                            LogUtils.debug(TAG, "Handle OrderSongEvent.DeletedEvent, id = " + id + ", number = " + number);
                            // Skips only when the deleted order matches the number currently
                            // playing; mCurOrderSong may still be null before the first song.
                            if (number != null && mCurOrderSong != null && number.equals(mCurOrderSong.getNumber())) {
                                playNext();
                            }
                        },
                        throwable -> {
                            LogUtils.error(TAG, "Failed to handle OrderSongEvent.DeletedEvent", throwable);
                        }));

        // Both local-song handlers are registered only when auto-play was enabled at subscribe
        // time.
        if (CommonManager.getInstance(mContext).autoPlayLocalSongsEnabled()) {
            RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                    .registerSubscribe(SongEvent.LocalSongDeletedEvent.class,
                            event -> {
                                Integer number = event.getNumber();
                                LogUtils.debug(TAG, "Deleted Song number[" + number + "]......");
                                if (number != null && number > 0) {
                                    // Keeps the cursor on the same song after a removal. For
                                    // example, with [5,8,9] and index 1 (song 8), deleting 5 gives
                                    // [8,9] with index 0, still song 8. Deleting 8 instead gives
                                    // [5,9] with index 0, so the next getLocalFile moves to index
                                    // 1, which is song 9.
                                    int index = mLocalSongNumbers.indexOf(number);
                                    if (index == -1) {
                                        LogUtils.info(TAG, "Deleted Song number[" + number + "] does not exisit---");
                                        return;
                                    }
                                    // The argument is an Integer object, so List.remove(Object)
                                    // removes by value rather than by position.
                                    mLocalSongNumbers.remove(number);
                                    if (index < mLocalSongIndex) {
                                        mLocalSongIndex--;
                                    } else if (index == mLocalSongIndex) {
                                        mLocalSongIndex--;
                                        // If the deleted local song is the one playing as filler,
                                        // playback moves on immediately.
                                        if (mCurOrderSong == null || mCurOrderSong.getId() == null) {
                                            playNext();
                                        }
                                    }
                                }
                            },
                            throwable -> {
                                LogUtils.error(TAG, "Failed to handle SongEvent.LocalSongDeletedEvent", throwable);
                            }));
        }

        if (CommonManager.getInstance(mContext).autoPlayLocalSongsEnabled()) {
            RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                    .registerSubscribe(SongEvent.LocalSongAddedEvent.class,
                            event -> {
                                Song song = event.getSong();
                                if (song == null) {
                                    return;
                                }
                                Integer number = song.getNumber();
                                LogUtils.debug(TAG, "Added Song number[" + number + "]......");
                                if (number == null) {
                                    return;
                                }
                                // Songs added beyond the cap are ignored rather than replacing
                                // existing entries.
                                if (mLocalSongNumbers.size() < mMaxLocalSongs) {
                                    mLocalSongNumbers.add(number);
                                }
                            },
                            throwable -> {
                                LogUtils.error(TAG, "Failed to handle SongEvent.LocalSongAddedEvent", throwable);
                            }));
        }

        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(SongEvent.SyncSongsCompleteEvent.class,
                        event -> {
                            LogUtils.info(TAG, "Sync Songs complete, result: " + event.getResult());
                            // Only a successful sync reloads the local list. A failed sync keeps
                            // the current list.
                            if (event.getResult()) {
                                getLocalSongNumbers();
                            }
                        },
                        throwable -> {
                            LogUtils.error(TAG, "Failed to handle SongEvent.SyncSongsCompleteEvent", throwable);
                        }));
    }

    /**
     * Both completion and error advance the queue, so a broken file does not stop playback.
     */
    @Override
    protected void onCompletion(MediaPlayer mp) {
        super.onCompletion(mp);
        playNext();
    }

    @Override
    protected void onError(MediaPlayer mp, int what, int extra) {
        super.onError(mp, what, extra);
        playNext();
    }

    @Override
    protected void onVideoRenderingStart() {
        super.onVideoRenderingStart();

        // Only dual-screen type 3 reacts here, scheduling the route presentation 100 ms after the
        // first frame renders.
        if (mSupportDualScreen) {
            if (3 == mDualScreenType) {
                showPresentation3(100);
            }
        }
    }

    @Override
    public void start() {
        super.start();
        // Scoring applies only to real orders, never to local or public filler. mIsStartScore
        // makes startKTVScore run once per song.
        if (mScoreEnabled) {
            if (mCurOrderSong == null || mCurOrderSong.getId() == null) {
                return;
            }
            if (!mIsStartScore) {
                LogUtils.verbose(TAG, "Start KTV score ================================================");
                mIsStartScore = true;
                if (mScoreType == 2) {
                    CommonManager.getInstance(mContext).startKTVScore();
                }
            }
        }
    }

    @Override
    public void playNext() {
        // The parent's skip runs first; position and duration are then read to decide whether the
        // song was sung long enough to score.
        super.playNext();
        if (mScoreEnabled && mIsStartScore) {
            if (mCurOrderSong != null && mCurOrderSong.getId() != null) {
                int currentPosition = getCurrentPosition();
                int duration = getDuration();
                int playPersent = 0;
                try {
                    // A duration of 0 throws ArithmeticException, which is caught, leaving the
                    // percentage at 0. For example, 45000 of 240000 ms gives 18 %, which passes
                    // the 10 % threshold and sets mScoreCount to 45.
                    playPersent = currentPosition * 100 / duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.debug(TAG, "currentPosition = " + currentPosition
                        + ", duration = " + duration + ", playPersent = " + playPersent);
                if (currentPosition > 0 && duration > 0 && playPersent >= 10) {
                    LogUtils.verbose(TAG, "Stop KTV score ================================================");
                    mScoreCount = currentPosition / 1000;
                    if (mScoreType == 2) {
                        CommonManager.getInstance(mContext).stopKTVScore();
                    } else if (mScoreType == 1) {
                        RxBus.getInstance().post(new CommonEvent.ShowScoreDialogEvent());
                    }
                }
                // Cleared whether or not the threshold was met, so the next song's start() begins
                // scoring afresh.
                mIsStartScore = false;
            }
        }
        // On an io thread, deletes the finished order (if it was a real one) before reading the
        // new top. Emitting a fresh OrderSong when the queue is empty leads playOrderSong to the
        // filler path.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<OrderSong>) emitter -> {
            if (mCurOrderSong != null && mCurOrderSong.getId() != null) {
                SongManager.getInstance(mContext).doDeleteOrderSong(mCurOrderSong, true);
            }
            OrderSong orderSong = OrderSongManager.getInstance(mContext).getTopOrderSong();
            if (orderSong == null) {
                orderSong = new OrderSong();
            }
            emitter.onNext(orderSong);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    LogUtils.debug(TAG, "next OrderSong " + next);
                    mCurOrderSong = next;
                    playOrderSong();
                }, Throwable::printStackTrace));
    }

    private void playOrderSong() {
        // Without an order, the next local song is tried when auto-play is on. Otherwise, or when
        // no local file remains, the public song file is used, and a warning toast is shown if it
        // does not exist.
        if (mCurOrderSong == null || mCurOrderSong.getId() == null) {
            if (mAutoPlayLocalSongs) {
                File file = getLocalFile();
                LogUtils.debug(TAG, "getLocalFile: " + file);
                if (file != null) {
                    doPlay(file.getPath());
                } else {
                    file = SongManager.getInstance(mContext).getPublicSongFile();
                    if (file.exists()) {
                        doPlay(file.getPath());
                    } else {
                        CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_no_public_song);
                    }
                }
            } else {
                File file = SongManager.getInstance(mContext).getPublicSongFile();
                if (file.exists()) {
                    doPlay(file.getPath());
                } else {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_no_public_song);
                }
            }
        } else {
            File file = SongManager.getInstance(mContext).getSongFile(mCurOrderSong.getNumber());
            if (file != null && file.exists()) {
                doPlay(file.getPath());
            } else {
                // A missing order file is skipped through playNext, which also deletes that order,
                // so the queue keeps moving.
                playNext();
            }
        }
    }

    private void doPlay(String path) {
        startPlayback(path);
        // Only on KitKat with dual screen does the presentation receive the same path and play it
        // too.
        if (isDualScreenMouse()) {
            if (mVideoPresentation != null) {
                mVideoPresentation.startPlay(path, false);
            }
        }
    }

    /**
     * 获取本地歌曲文件
     */
    private File getLocalFile() {
        // Round-robin over local numbers. Numbers whose file is missing are removed and the lookup
        // retries. Each retry shortens the list, so the recursion ends with a file or with null
        // once the list is empty.
        if (CollectionUtils.isEmpty(mLocalSongNumbers)) {
            return null;
        }
        ++mLocalSongIndex;
        // Wraps to the start: with two numbers and index 1, the increment gives 2, which resets to
        // 0.
        if (mLocalSongIndex > (mLocalSongNumbers.size() - 1)) {
            mLocalSongIndex = 0;
        }
        Integer number = mLocalSongNumbers.get(mLocalSongIndex);
        LogUtils.debug(TAG, "get LocalSong[" + number + "] ......");
        File file = SongManager.getInstance(mContext).getSongFile(number);
        if (file != null && file.exists()) {
            return file;
        }
        LogUtils.error(TAG, "LocalSong[" + number + "] dose not exists, get next local file...");
        mLocalSongNumbers.remove(number);
        // Steps back so that the recursive increment lands on the same index, which now holds the
        // number after the removed one.
        --mLocalSongIndex;
        return getLocalFile();
    }

    private void getLocalSongNumbers() {
        mCompositeDisposable.add(SongManager.getInstance(mContext)
                .getLocalSongNumbers("0," + mMaxLocalSongs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        numbers -> {
                            // Replaces the list, resets the cursor and, when filler is playing,
                            // skips so the refreshed list takes effect.
                            mLocalSongNumbers.clear();
                            mLocalSongNumbers.addAll(numbers);
                            mLocalSongIndex = -1;
                            if (!OrderSongManager.getInstance(mContext).isOrderSong(mCurOrderSong)) {
                                playNext();
                            }
                        },
                        throwable -> {
                            LogUtils.error(TAG, "Failed to getLocalSongNumbers", throwable);
                        }));
    }

    /**
     * Needs mDisplayManager from an init overload. A null displayId reuses the last display. Any
     * showing presentation is replaced, and the current song is replayed so that on KitKat the new
     * presentation also receives it.
     */
    public void showPresentation1(Integer displayId) {
        LogUtils.debug(TAG, "showPresentation1, displayId = " + displayId);
        if (!mSupportDualScreen) {
            return;
        }
        if (displayId != null) {
            mHdmiDisplay = mDisplayManager.getDisplay(displayId);
        }
        if (mHdmiDisplay != null) {
            if (mVideoPresentation != null && mVideoPresentation.isShowing()) {
                mVideoPresentation.dismiss();
                mVideoPresentation = null;
            }
            mVideoPresentation = new VideoPresentation(mContext, mHdmiDisplay);
            mVideoPresentation.show();
            playOrderSong();
        }
    }

    public void dismissPresentation1(Integer displayId) {
        LogUtils.debug(TAG, "dismissPresentation1, displayId = " + displayId);
        if (!mSupportDualScreen) {
            return;
        }
        printDisplays();
        // A non-null id forgets the display, while null keeps it for a later
        // showPresentation1(null).
        if (displayId != null) {
            mHdmiDisplay = null;
        }
        if (mVideoPresentation != null) {
            if (mVideoPresentation.isShowing()) {
                mVideoPresentation.dismiss();
            }
            mVideoPresentation = null;
        }
    }

    private void printDisplays() {
        Display[] displays = mDisplayManager.getDisplays();
        if (displays != null) {
            for (Display display : displays) {
                LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>> display, name : " + display.getName() + ", id = " + display.getDisplayId());
            }
        }
    }

    /**
     * Takes index 1 as the secondary display, as init(DisplayManager, Display[]) does. With fewer
     * than two displays, the previous value is kept.
     */
    private void initDisplays() {
        Display[] displays = mDisplayManager.getDisplays();
        if (displays != null) {
            for (Display display : displays) {
                LogUtils.debug(TAG, "[[[[[[[ display, name : "
                        + display.getName() + ", id = " + display.getDisplayId() + " ]]]]]]]]]]");
            }
        }
        if (displays != null && displays.length >= 2) {
            mHdmiDisplay = displays[1];
        }
    }

    public void showPresentation2() {
        LogUtils.debug(TAG, "showPresentation2, HdmiDisplay: " + mHdmiDisplay);
        if (!mSupportDualScreen) {
            return;
        }
        if (mHdmiDisplay != null) {
            doShowPresentation2();
        }
    }

    /**
     * Does nothing while a presentation exists. A failed show clears the field, so a later call
     * can try again.
     */
    private void doShowPresentation2() {
        LogUtils.verbose(TAG, "doShowPresentation2， mVideoPresentation：" + mVideoPresentation);
        if (mVideoPresentation != null) {
            return;
        }
        try {
            mVideoPresentation = new VideoPresentation(mContext, mHdmiDisplay);
            mVideoPresentation.show();
            // The callback is added after show(), and video then opens from surfaceCreated once
            // that surface appears.
            mVideoPresentation.getSurfaceView().getHolder().addCallback(mPresentation2SHCallback);
        } catch (Exception e) {
            e.printStackTrace();
            mVideoPresentation = null;
        }
    }

    public void dismissPresentation2() {
        LogUtils.verbose(TAG, "dismissPresentation2...");
        if (!mSupportDualScreen) {
            return;
        }
        if (mVideoPresentation != null) {
            mVideoPresentation.dismiss();
            mVideoPresentation = null;
        }
        // Reset so that the next presentation surface reopens the video.
        mPresentation2Start = false;
    }

    public void setMirrorEnable(boolean enable) {
        if (!mSupportDualScreen) {
            return;
        }
        if (mSetMirrorMethod != null) {
            try {
                // Invokes the method found on the grandparent class against this view, passing the
                // new state.
                mSetMirrorMethod.invoke(this, enable);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs mMediaRouter from init(MediaRouter). When the timer fires, it uses the selected
     * live-video route's presentation display, skips if a presentation already exists or no
     * display is routed, and turns mirroring on before showing.
     */
    public void showPresentation3(int delay) {
        LogUtils.debug(TAG, "showPresentation3, delay = " + delay);
        if (!mSupportDualScreen) {
            return;
        }
        if (!isResume()) {
            return;
        }
        if (mShowPresentation3Disposable != null && !mShowPresentation3Disposable.isDisposed()) {
            mShowPresentation3Disposable.dispose();
        }
        mShowPresentation3Disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    Display presentationDisplay = null;
                    MediaRouter.RouteInfo bestRoute = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
                    if (bestRoute != null) {
                        presentationDisplay = bestRoute.getPresentationDisplay();
                    }
                    LogUtils.debug(TAG, "presentationDisplay: " + presentationDisplay);
                    if (mVideoPresentation != null) {
                        return;
                    }
                    if (bestRoute == null || presentationDisplay == null) {
                        return;
                    }
                    if (!mMirrorEnable) {
                        mMirrorEnable = true;
                        setMirrorEnable(true);
                    }
                    try {
                        LogUtils.verbose(TAG, "do showPresentation3()...");
                        mVideoPresentation = new VideoPresentation(mContext, presentationDisplay);
                        mVideoPresentation.show();
                    } catch (Exception e) {
                        LogUtils.error(TAG, "show VideoPresentation error", e);
                        mVideoPresentation = null;
                    }
                }, throwable -> LogUtils.error(TAG, "showPresentation3 error.", throwable));
    }

    /**
     * Undoes showPresentation3 in order: cancels the pending show, turns mirroring off, then
     * dismisses the presentation.
     */
    public void dismissPresentation3() {
        LogUtils.verbose(TAG, "dismissPresentation3...");
        if (!mSupportDualScreen) {
            return;
        }
        if (mShowPresentation3Disposable != null && !mShowPresentation3Disposable.isDisposed()) {
            mShowPresentation3Disposable.dispose();
        }
        if (mMirrorEnable) {
            mMirrorEnable = false;
            setMirrorEnable(false);
        }
        if (mVideoPresentation != null) {
            mVideoPresentation.dismiss();
            mVideoPresentation = null;
        }
    }

    private Method getSurfaceViewMethod(String methodName) {
        if (TextUtils.isEmpty(methodName)) {
            return null;
        }
        // Searches two levels up (the parent of VideoView). getDeclaredMethods includes non-public
        // methods, and the first name match is returned whatever its parameters.
        Class superClazz = getClass().getSuperclass().getSuperclass();
        if (superClazz != null) {
            Method[] methods = superClazz.getDeclaredMethods();
            for (Method method : methods) {
                if (methodName.equals(method.getName())) {
                    return method;
                }
            }
        }
        return null;
    }

    public void setScoreEnabled(boolean scoreEnabled) {
        mScoreEnabled = scoreEnabled;
    }

    /**
     * Zero until scoring has stopped once past the 10 % threshold.
     */
    public int getScoreCount() {
        return mScoreCount;
    }

    public boolean isResume() {
        return mResume;
    }

    public void setResume(boolean resumed) {
        mResume = resumed;
    }

    private boolean isDualScreenMouse() {
        // True only with dual-screen support on API 19 (KitKat). In that case doPlay also drives
        // the presentation.
        return mSupportDualScreen && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");

        // Disposes pending loads and timers, then sets the field to null.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

        if (mVideoPresentation != null && mVideoPresentation.isShowing()) {
            mVideoPresentation.dismiss();
        }
    }
}
