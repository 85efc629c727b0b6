package com.galralor.iktv.helper;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.http.DownloadTask;
import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DateUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ResponseCode;
import com.galralor.iktv.dialog.ImprovedProgressDialog;
import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.SaveOrUpdateSongResult;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.SongEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.galralor.commons.util.LogUtils.debug;
import static com.galralor.commons.util.LogUtils.error;
import static com.galralor.commons.util.LogUtils.info;
import static com.galralor.commons.util.LogUtils.verbose;
import static com.galralor.commons.util.LogUtils.warn;

/**
 * The public entry points are update() for a user request and onNetworkChange for connectivity
 * changes. onDestroy drops the singleton, so the next getInstance call builds a fresh instance.
 */
public class SongUpdateManager {

    private static final String TAG = SongUpdateManager.class.getSimpleName();
    /**
     * The shared instance, created lazily by getInstance and set back to null in onDestroy.
     */
    private static SongUpdateManager mInstance;
    /**
     * The context passed to the first getInstance call; later calls ignore their argument and keep
     * using this one.
     */
    private final Context mContext;
    /**
     * Holds every running step's subscription so that onNetworkChange and onDestroy can cancel
     * them together. They use clear(), which leaves the container usable for later steps.
     */
    private CompositeDisposable mCompositeDisposable;
    private ImprovedProgressDialog mUpdateSongDialog;
    /**
     * True when the current pass was started by update() or by a forced network change. It turns
     * on result toasts and turns off the background size thresholds. update() can switch it on in
     * the middle of a running pass, which affects only the steps not yet filtered.
     */
    private boolean mManualUpdate;
    private boolean mSongCopyRightUpdated;
    /**
     * Gate read by showUpdateSongDialog. It stays false until setShowDialog(true) is called, so no
     * dialog is created before then.
     */
    private boolean mCanShowDialog;
    private String mUpdateSongMsg;
    /**
     * Base URL cached by getSongServiceBaseUrl. A null or empty value forces a new host probe,
     * which onNetworkChange and onDestroy trigger by clearing it.
     */
    private String mBaseUrl;
    /**
     * One busy flag per step, ORed together by isUpdating. Each handler clears its own flag on the
     * main thread right before calling the next step, which sets its own flag at once, so
     * main-thread callers see no idle gap between steps.
     */
    private static boolean mUpdatingSongHeats;
    private static boolean mUpdatingSongs;
    private static boolean mUpdatingSongCopyRight;
    private static boolean mUpdatingSongModuleItems;
    private static boolean mUpdatingSingers;
    private static boolean mCheckingOffLineSongs;
    /**
     * Formats the fallback timestamp in the same pattern as the default "1970-01-01 00:00:01" that
     * is sent on the very first fetch.
     */
    private DateFormat mDateFormat;
    /**
     * Offline song numbers reported by saveOrUpdateSongs. updateSongs writes them on the IO thread
     * and hands them to checkOffLineSongs, which sets the field back to null when it finishes.
     */
    private List<Integer> mOffLineSongNumbers;

    private static final boolean DEBUG_SONG = false;
    private static final boolean DEBUG_SONG_HEAT = false;
    private static final boolean DEBUG_SINGER = false;
    private static final boolean DEBUG_SONG_MODULE_ITEM = false;

    /**
     * Private, so the instance only comes from getInstance. Subscribing here makes dialog progress
     * follow UpdateProgressEvent posts from the moment the instance exists.
     */
    private SongUpdateManager(Context context) {
        mContext = context;
        init();
        subscribeEvents();
    }

    /**
     * Resets four of the static busy flags, which outlive any single instance, and sets up the
     * disposable container, the timestamp format and the dialog title.
     */
    private void init() {
        mUpdatingSongHeats = false;
        mUpdatingSongModuleItems = false;
        mUpdatingSingers = false;
        mUpdatingSongs = false;
        mCompositeDisposable = new CompositeDisposable();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        mUpdateSongMsg = mContext.getString(R.string.update_song_text);
        mBaseUrl = null;
    }

    /**
     * Creates the instance on the first call, checking again inside the class lock before
     * constructing it.
     */
    public static SongUpdateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SongUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new SongUpdateManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Routes progress values posted on RxBus to the dialog's progress bar. The registration is
     * tied to this instance and removed in onDestroy.
     */
    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(
                        CommonEvent.UpdateProgressEvent.class,
                        event -> updateProgress(event.getProgress()),
                        throwable -> error(TAG, "failed to handle CommonEvent.UpdateProgressEvent", throwable)));
    }

    /**
     * Without a connection it only shows an error toast and leaves any running pass alone.
     */
    public void update() {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
            return;
        }
        // A pass that is already running is not restarted. Marking it manual makes its remaining
        // steps toast their results and skip the thresholds, and the dialog opens on the message
        // of whichever step getUpdateMessage finds busy.
        if (isUpdating()) {
            mManualUpdate = true;
            showUpdateSongDialog(mUpdateSongMsg, getUpdateMessage());
        } else {
            mManualUpdate = true;
            showUpdateSongDialog(mUpdateSongMsg, mContext.getString(R.string.msg_update_song));
            updateSongs();
        }
    }

    /**
     * 更新歌曲列表
     */
    private void updateSongs() {
        verbose(TAG, "start updateSongs **************************************");
        // The flag is set before any asynchronous work so that isUpdating reports busy
        // immediately.
        mUpdatingSongs = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_song));
        // The base URL is resolved inside the stream, so the host probe in getSongServiceBaseUrl
        // runs on the IO scheduler instead of the main thread.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getSongServiceBaseUrl()))
                .flatMap(baseUrl ->
                        ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                                .getSongs(SPManager.getInstance().getString(mContext, "songUpdateTime", "1970-01-01 00:00:01")))
                .filter(response -> {
                    // In a background pass, a batch larger than
                    // config_updateSongsBackgroudThreshold is dropped. The filter returns false,
                    // so neither subscribe handler runs and no later step starts. The stored
                    // timestamp is not advanced, and the BREATHE icon event invites a manual
                    // update. For example, with a threshold of 200, 350 new songs end the
                    // background pass here, while a manual pass saves all 350.
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) &&
                            (response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSongsBackgroudThreshold))) {
                        info(TAG, "New songs size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSongs = false;
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }
                    return true;
                })
                .map(response -> {
                    // -1 marks a null or error response, and 0 means the server had nothing newer
                    // than the stored timestamp.
                    int resultCount = -1;//默认返回-1,表示发生了异常
                    if (response == null) {
                        error(TAG, "updateSongs, Response is null......");
                        return resultCount;
                    }
                    if (response.getStatusCode() == ResponseCode.ERROR) {
                        error(TAG, "updateSongs, ResponseMessage = " + response.getMessage());
                        return resultCount;
                    }
                    List songs = response.getData();
                    if (CollectionUtils.isEmpty(songs)) {
                        debug(TAG, "No new songs......");
                        return 0;
                    }
                    debug(TAG, "**************** Update DB start, Find [" + songs.size() + "] songs");
                    // saveOrUpdateSongs also reports which received songs are offline. Those
                    // numbers go into the field because the subscribe handlers that use them run
                    // later, on the main thread.
                    SaveOrUpdateSongResult result = SongManager.getInstance(mContext).saveOrUpdateSongs(songs);
                    mOffLineSongNumbers = result.getOffLineNumbers();
                    debug(TAG, "**************** Update DB end, Update All [" + result.getCount() + "] songs");
                    debug(TAG, "**************** Update DB end, Update offLine [" + mOffLineSongNumbers.size() + "] songs");
                    debug(TAG, "Persist song update time: " + response.getUpdateTime());
                    // The timestamp is written only after the database write, so a failure before
                    // this point makes the next fetch ask for the same range again. An empty
                    // server time falls back to the device's current time.
                    SPManager.getInstance().putString(mContext, "songUpdateTime",
                            TextUtils.isEmpty(response.getUpdateTime()) ? mDateFormat.format(new Date()) : response.getUpdateTime());
                    return result.getCount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        count -> {
                            debug(TAG, "****** Updated Song's count = " + String.valueOf(count));
                            // -1 and 0 produce toasts only in a manual pass, while a positive
                            // count is always announced.
                            if (count == -1) {
                                if (mManualUpdate) {
                                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_error);
                                }
                            } else if (count == 0) {
                                if (mManualUpdate) {
                                    CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_latest_songs);
                                }
                            } else {
                                // The announced number is raised in steps: 120 saved songs shows
                                // 620, 60 shows 310, and 30 shows 30.
                                int validCount = count;
                                if (count >= 100) {
                                    validCount += 500;
                                } else if (count >= 50) {
                                    validCount += 250;
                                }
                                CustomToastManager.getInstance(mContext).showInfoToast(
                                        String.format(mContext.getString(R.string.msg_update_song_success), validCount));
                            }
                            // Offline cleanup runs after both success and error. On the error path
                            // the list still holds whatever the map step stored before the
                            // failure, or null.
                            mUpdatingSongs = false;
                            checkOffLineSongs(mOffLineSongNumbers);
                        },
                        throwable -> {
                            error(TAG, "Failed to updateSongs", throwable);
                            if (mManualUpdate) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                            }
                            mUpdatingSongs = false;
                            checkOffLineSongs(mOffLineSongNumbers);
                        }
                )
        );
    }

    /**
     * 检查并删除下线歌曲
     *
     * @param songNumbers 下线的歌曲编号
     */
    private void checkOffLineSongs(List<Integer> songNumbers) {
        verbose(TAG, "start checkOffLineSongs **************************************");
        // With no offline songs the cleanup is skipped and the chain moves straight on to module
        // items.
        if (CollectionUtils.isEmpty(songNumbers)) {
            warn(TAG, "No songs has been offline.");
            mCheckingOffLineSongs = false;
            updateSongModuleItems();
        } else {
            mCheckingOffLineSongs = true;
            updateProgressContent(0, mContext.getString(R.string.msg_check_off_line_songs));
            mCompositeDisposable.add(
                    Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        debug(TAG, "OffLine SongNumbers: " + songNumbers);
                        //移除下线的歌曲下载任务
                        List<DownloadTask> downloadTasks = DownloadManager.getInstance(mContext).getTasks();
                        if (!CollectionUtils.isEmpty(downloadTasks)) {
                            // When song files carry an extension, the name is cut at the first
                            // dot, so "1234.mp4" becomes "1234" and matches song number 1234.
                            // Names that are not all digits are ignored.
                            boolean songFileWithExpandName = mContext.getResources().getBoolean(R.bool.config_songFileWithExpandName);
                            for (DownloadTask task : downloadTasks) {
                                File file = task.getFile();
                                if (file != null && !TextUtils.isEmpty(file.getName())) {
                                    String fileName = file.getName();
                                    if (songFileWithExpandName) {
                                        fileName = fileName.substring(0, fileName.indexOf("."));
                                    }
                                    if (TextUtils.isDigitsOnly(fileName) && songNumbers.contains(Integer.parseInt(fileName))) {
                                        DownloadManager.getInstance(mContext).stopDownload(file.getPath());
                                    }
                                }
                            }
                        }
                        // The download records are removed next, listeners are notified through
                        // RemoveDownloadSongsEvent, and the local files are deleted. The removal
                        // result is only logged.
                        boolean removeDownloadSongResult = SongManager.getInstance(mContext).removeDownloadSong(songNumbers);
                        debug(TAG, "removeDownloadSongResult: " + removeDownloadSongResult);
                        RxBus.getInstance().post(new SongEvent.RemoveDownloadSongsEvent(songNumbers));
                        SongManager.getInstance(mContext).deleteLocalSongFiles(songNumbers);
                        emitter.onNext(true);
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    result -> {
                                        // Success and error end the same way: the list is cleared
                                        // so a later pass does not process it again, and module
                                        // items are updated next.
                                        debug(TAG, "****** check off line songs result: " + String.valueOf(result));
                                        mOffLineSongNumbers = null;
                                        mCheckingOffLineSongs = false;
                                        updateSongModuleItems();
                                    },
                                    throwable -> {
                                        error(TAG, "checkOffLineSongs error", throwable);
                                        mOffLineSongNumbers = null;
                                        mCheckingOffLineSongs = false;
                                        updateSongModuleItems();
                                    }
                            )
            );
        }
    }

    /**
     * 更新歌曲列表分组
     */
    private void updateSongModuleItems() {
        verbose(TAG, "start updateSongModuleItems **************************************");
        // Set before the request so the step counts as busy at once.
        mUpdatingSongModuleItems = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_song_module_item));
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getSongServiceBaseUrl()))
                .flatMap(baseUrl ->
                        ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                                .getSongModuleItems(SPManager.getInstance().getString(mContext, "songModuleItemUpdateTime", "1970-01-01 00:00:01")))
                .filter(response -> {
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) &&
                            (response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSongMoudleItemsBackgroudThreshold))) {
                        info(TAG, "New song modules size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSongModuleItems = false;
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }
                    return true;
                })
                .map(response -> {
                    // Same result codes as for songs: -1 for a null or error response, 0 for
                    // nothing new.
                    int resultCount = -1;//默认返回-1,表示发生了异常
                    if (response == null) {
                        error(TAG, "updateSongModuleItems, Response is null......");
                        return resultCount;
                    }
                    if (response.getStatusCode() == ResponseCode.ERROR) {
                        error(TAG, "updateSongModuleItems, ResponseMessage = " + response.getMessage());
                        return resultCount;
                    }
                    List songModuleItems = response.getData();
                    if (CollectionUtils.isEmpty(songModuleItems)) {
                        debug(TAG, "No new songModuleItems......");
                        return 0;
                    }
                    debug(TAG, "**************** Update DB start, Find [" + songModuleItems.size() + "] songModuleItems");
                    int updateCount = SongManager.getInstance(mContext).saveOrUpdateSongModuleItems(songModuleItems);
                    debug(TAG, "**************** Update DB end, Update [" + updateCount + "] songModuleItems");
                    debug(TAG, "Persist songModuleItem update time: " + response.getUpdateTime());
                    // The module item timestamp follows the same rule as the song timestamp: it is
                    // written after saving, or set to the device's time when the server sends
                    // none.
                    SPManager.getInstance().putString(mContext, "songModuleItemUpdateTime",
                            TextUtils.isEmpty(response.getUpdateTime()) ? mDateFormat.format(new Date()) : response.getUpdateTime());
                    return updateCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        count -> {
                            debug(TAG, "****** Updated songModuleItem count = " + String.valueOf(count));
                            // Unlike the song step, every module item result, including success,
                            // is toasted only in a manual pass.
                            if (mManualUpdate) {
                                if (count == -1) {
                                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_module_item_error);
                                } else if (count == 0) {
                                    CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_module_item_latest_song_module_items);
                                } else {
                                    CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_update_song_module_item_success);
                                }
                            }
                            // Singers are updated next, whatever the outcome of this step.
                            mUpdatingSongModuleItems = false;
                            updateSingers();
                        },
                        throwable -> {
                            error(TAG, "Failed to updateSongModuleItems", throwable);
                            if (mManualUpdate) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                            }
                            mUpdatingSongModuleItems = false;
                            updateSingers();
                        }
                )
        );
    }

    /**
     * 更新歌星列表
     */
    private void updateSingers() {
        verbose(TAG, "start updateSingers **************************************");
        mUpdatingSingers = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_singer));
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getSongServiceBaseUrl()))
                .flatMap(baseUrl ->
                        ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                                .getSingers(SPManager.getInstance().getString(mContext, "singerUpdateTime", "1970-01-01 00:00:01")))
                .filter(response -> {
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) &&
                            (response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSingersBackgroudThreshold))) {
                        info(TAG, "New singers size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSingers = false;
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }
                    return true;
                })
                .map(response -> {
                    int resultCount = -1;//默认返回-1,表示发生了异常
                    if (response == null) {
                        error(TAG, "updateSingers, Response is null......");
                        return resultCount;
                    }
                    if (response.getStatusCode() == ResponseCode.ERROR) {
                        error(TAG, "updateSingers, ResponseMessage: " + response.getMessage());
                        return resultCount;
                    }
                    List singers = response.getData();
                    if (CollectionUtils.isEmpty(singers)) {
                        debug(TAG, "No new singers......");
                        return 0;
                    }
                    debug(TAG, "**************** Update DB start, Find [" + singers.size() + "] singers");
                    int singerCount = SongManager.getInstance(mContext).saveOrUpdateSingers(singers);
                    debug(TAG, "**************** Update DB end, Update [" + singerCount + "] singers");
                    debug(TAG, "Persist singer update time: " + response.getUpdateTime());
                    // The singer timestamp is stored only after saveOrUpdateSingers returns, with
                    // the same fallback to the device's time.
                    SPManager.getInstance().putString(mContext, "singerUpdateTime",
                            TextUtils.isEmpty(response.getUpdateTime()) ? mDateFormat.format(new Date()) : response.getUpdateTime());
                    return singerCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        count -> {
                            debug(TAG, "****** Updated singer count = " + String.valueOf(count));
                            if (mManualUpdate) {
                                if (count == -1) {
                                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_singer_error);
                                } else if (count == 0) {
                                    CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_singer_latest_singers);
                                } else {
                                    CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_update_singer_success);
                                }
                            }
                            mUpdatingSingers = false;
                            updateSongCopyRight();
                        },
                        throwable -> {
                            error(TAG, "Failed to getSingers", throwable);
                            if (mManualUpdate) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                            }
                            mUpdatingSingers = false;
                            updateSongCopyRight();
                        }
                )
        );
    }

    /**
     * 更新歌曲版权列表
     */
    private void updateSongCopyRight() {
        verbose(TAG, "start updateSongCopyRight **************************************");
        mSongCopyRightUpdated = false;
        if (CommonManager.getInstance(mContext).songCopyRightSynchronized()) {
            warn(TAG, "Song copyright has been synchronized");
            mUpdatingSongCopyRight = false;
            updateSongHeats();
        } else {
            mUpdatingSongCopyRight = true;
            // This step opens the dialog even in a background pass, as far as setShowDialog
            // allows, and it has no size threshold.
            showUpdateSongDialog(mUpdateSongMsg, mContext.getString(R.string.msg_update_song_copy_right));
            mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getSongServiceBaseUrl()))
                    .flatMap(baseUrl ->
                            ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                                    .getCopyRightedSongNumbers())
                    .map(response -> {
                        if (response.getStatusCode() == ResponseCode.ERROR) {
                            error(TAG, "updateSongCopyRight, ResponseMessage = " + response.getMessage());
                            return false;
                        }
                        List<CopyRightedSongDTO> copyRightedSongNumbers = response.getData();
                        if (CollectionUtils.isEmpty(copyRightedSongNumbers)) {
                            return true;
                        }
                        debug(TAG, "**************** Sync song CR start");
                        boolean syncCopyRightResult = SongManager.getInstance(mContext).syncSongCopyRight(copyRightedSongNumbers);
                        debug(TAG, "**************** Sync song CR end");
                        return syncCopyRightResult;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> {
                                debug(TAG, "updateSongCopyRight reuslt: " + String.valueOf(result));
                                // Only a true result stores the synchronized state and sets
                                // mSongCopyRightUpdated. False or an error still moves on to
                                // heats.
                                if (result) {
                                    mSongCopyRightUpdated = true;
                                    CommonManager.getInstance(mContext).setSongCopyRightSynchronized(true);
                                }
                                mUpdatingSongCopyRight = false;
                                updateSongHeats();
                            },
                            throwable -> {
                                error(TAG, "Failed to updateSongCopyRight", throwable);
                                mUpdatingSongCopyRight = false;
                                updateSongHeats();
                            }
                    )
            );
        }
    }

    /**
     * 更新歌曲热度
     */
    private void updateSongHeats() {
        verbose(TAG, "start updateSongHeats **************************************");
        // The flag stays set through both the upload and the download of heats, until the last of
        // them ends.
        mUpdatingSongHeats = true;
        boolean inRange;
        try {
            // The current time is reduced to a time of day by formatting and reparsing it with the
            // same "HH:mm:ss" format, so it compares with the two bounds on the same date. Heats
            // are skipped when DateUtils.checkDate places it between these bounds. For example, at
            // 20:30 the pass ends here by closing the dialog.
            String START_TIME = "19:00:00";
            String END_TIME = "22:00:00";
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            Date nowTime = dateFormat.parse(dateFormat.format(new Date()));
            Date startTime = dateFormat.parse(START_TIME);
            Date endTime = dateFormat.parse(END_TIME);
            inRange = DateUtils.checkDate(nowTime, startTime, endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            inRange = false;
        }
        // The logged value is true when heats will be updated.
        info(TAG, "Update SongHeat time is : " + !inRange);
        if (inRange) {
            mUpdatingSongHeats = false;
            dismissUpdateSongDialog();
        } else {
            updateProgressContent(0, mContext.getString(R.string.msg_update_song_heat));
            // Local heats are read first. If there are any, they are uploaded before the fetch;
            // otherwise the fetch from the server starts directly.
            mCompositeDisposable.add(
                    SongManager.getInstance(mContext).getSongHeats()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    songHeats -> {
                                        debug(TAG, "Local songHeats: " + songHeats);
                                        if (CollectionUtils.isEmpty(songHeats)) {
                                            syncSongHeatFromServer();
                                        } else {
                                            syncSongHeatsToServer(songHeats);
                                        }
                                    },
                                    throwable -> {
                                        error(TAG, "updateSongHeats error", throwable);
                                        if (mManualUpdate) {
                                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                                        }
                                        mUpdatingSongHeats = false;
                                        dismissUpdateSongDialog();
                                    }
                            )
            );
        }
    }

    /**
     * 同步热度到服务器
     *
     * @param songHeats 歌曲热度列表
     */
    private void syncSongHeatsToServer(List<SongHeat> songHeats) {
        verbose(TAG, "start syncSongHeatsToServer **************************************");
        // The local heats are sent as a JSON array in the request body.
        Gson gson = new Gson();
        String songHeatsStr = gson.toJson(songHeats);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), songHeatsStr);
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getSongServiceBaseUrl()))
                .flatMap(baseUrl ->
                        ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                                .updateSongHeat(requestBody))
                .map(response -> {
                    boolean allReset = false;//默认返回false,表示发生了异常
                    if (response == null) {
                        error(TAG, "syncSongHeatsToServer, Response is null......");
                        return allReset;
                    }
                    if (response.getStatusCode() == ResponseCode.ERROR) {
                        error(TAG, "syncSongHeatsToServer, ResponseMessage: " + response.getMessage());
                        return allReset;
                    }
                    // Local heats are reset only after the server accepts the upload. allReset
                    // compares the reset count with the uploaded count: 40 sent and 40 reset gives
                    // true, 40 sent and 35 reset gives false.
                    int updateCount = SongManager.getInstance(mContext).resetSongHeat();
                    debug(TAG, "Reset SongHeat sucess, affect count = " + updateCount);
                    allReset = songHeats.size() == updateCount;
                    return allReset;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // The result is only logged. The fetch from the server follows whether
                            // or not every row was reset.
                            debug(TAG, "syncSongHeatsToServer result = " + String.valueOf(result));
                            syncSongHeatFromServer();
                        },
                        throwable -> {
                            // A failed upload ends the heat step without fetching.
                            error(TAG, "syncSongHeatsToServer error", throwable);
                            if (mManualUpdate) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                            }
                            mUpdatingSongHeats = false;
                            dismissUpdateSongDialog();
                        }
                )
        );
    }

    /**
     * Fetches heats newer than the stored songHeatUpdateTime, writes them as song temperatures and
     * ends the pass by closing the dialog.
     */
    private void syncSongHeatFromServer() {
        verbose(TAG, "start syncSongHeatFromServer **************************************");
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getSongServiceBaseUrl()))
                .flatMap(baseUrl ->
                        ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                                .getSongHeats(SPManager.getInstance().getString(mContext, "songHeatUpdateTime", "1970-01-01 00:00:01")))
                .filter(response -> {
                    if (!mSongCopyRightUpdated && !mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) &&
                            (response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSongHeatsBackgroudThreshold))) {
                        info(TAG, "New song heats size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSongHeats = false;
                        AndroidSchedulers.mainThread().scheduleDirect(this::dismissUpdateSongDialog);
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BADGE));
                        return false;
                    }
                    return true;
                })
                .map(response -> {
                    int resultCount = -1;//默认返回-1,表示发生了异常
                    if (response == null) {
                        error(TAG, "syncSongHeatFromServer, Response is null......");
                        return resultCount;
                    }
                    if (response.getStatusCode() == ResponseCode.ERROR) {
                        error(TAG, "syncSongHeatFromServer, ResponseMessage: " + response.getMessage());
                        return resultCount;
                    }
                    List<SongHeat> songHeats = response.getData();
                    if (CollectionUtils.isEmpty(songHeats)) {
                        debug(TAG, "No new songHeats......");
                        return 0;
                    }
                    debug(TAG, "**************** Update DB start, Find [" + songHeats.size() + "] songHeats");
                    // The returned row count drives the toast choice: -1 for error, 0 for nothing
                    // new, anything else for success.
                    int rowCount = SongManager.getInstance(mContext).updateSongTemperature(songHeats);
                    debug(TAG, "**************** Update DB end, Update [" + rowCount + "] songHeats");
                    debug(TAG, "Persist SongHeat update time: " + response.getUpdateTime());
                    // The heat timestamp follows the same rule as the other steps.
                    SPManager.getInstance().putString(mContext, "songHeatUpdateTime",
                            TextUtils.isEmpty(response.getUpdateTime()) ? mDateFormat.format(new Date()) : response.getUpdateTime());
                    return rowCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        count -> {
                            debug(TAG, "****** syncSongHeatFromServer count = " + String.valueOf(count));
                            if (mManualUpdate) {
                                if (count == -1) {
                                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_heat_error);
                                } else if (count == 0) {
                                    CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_latest_song_heats);
                                } else {
                                    CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_heat_success);
                                }
                            }
                            // As the final step, clearing this flag and closing the dialog ends
                            // the pass.
                            mUpdatingSongHeats = false;
                            dismissUpdateSongDialog();
                        },
                        throwable -> {
                            error(TAG, "syncSongHeatFromServer error.", throwable);
                            if (mManualUpdate) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                            }
                            mUpdatingSongHeats = false;
                            dismissUpdateSongDialog();
                        }
                )
        );
    }

    /**
     * The host is probed only when no URL is cached. The first host that NetworkUtils.checkHost
     * accepts wins, checked in primary, mirror, backup order. If none answers, the primary URL set
     * just before the checks is kept.
     */
    private String getSongServiceBaseUrl() {
        if (!TextUtils.isEmpty(mBaseUrl)) {
            return mBaseUrl;
        } else {
            mBaseUrl = "http://songs-primary.example/songapi/";
            if (NetworkUtils.checkHost("songs-primary.example")) {
                mBaseUrl = "http://songs-primary.example/songapi/";
            } else if (NetworkUtils.checkHost("songs-mirror.example")) {
                mBaseUrl = "http://songs-mirror.example/songapi/";
            } else if (NetworkUtils.checkHost("songs-backup.example")) {
                mBaseUrl = "http://songs-backup.example/songapi/";
            }
            debug(TAG, "The final base url is : " + mBaseUrl);
            return mBaseUrl;
        }
    }

    /**
     * Returns the message for the first busy flag in this fixed order, which is not the order the
     * steps run in. Returns an empty string when nothing is busy.
     */
    private String getUpdateMessage() {
        return mUpdatingSongs ? mContext.getString(R.string.msg_update_song) :
                mUpdatingSongCopyRight ? mContext.getString(R.string.msg_update_song_copy_right) :
                        mUpdatingSongModuleItems ? mContext.getString(R.string.msg_update_song_module_item) :
                                mUpdatingSongHeats ? mContext.getString(R.string.msg_update_song_heat) :
                                        mUpdatingSingers ? mContext.getString(R.string.msg_update_singer) :
                                                mCheckingOffLineSongs ? mContext.getString(R.string.msg_check_off_line_songs) : "";
    }

    /**
     * Creates a new non-cancelable dialog when none is visible. Otherwise it only changes the
     * title and sub-message of the visible one, so repeated calls never stack dialogs.
     */
    private void showUpdateSongDialog(String title, String content) {
        if (!canShowDialog()) return;
        if (mUpdateSongDialog == null || !mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog = new ImprovedProgressDialog(mContext, R.style.ProgressDialogStyle, title, content);
            mUpdateSongDialog.setCancelable(false);
            mUpdateSongDialog.show();
        } else {
            mUpdateSongDialog.setMessage(title);
            mUpdateSongDialog.setSubMessage(content);
        }
    }

    private void dismissUpdateSongDialog() {
        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.dismiss();
        }
    }

    /**
     * Progress updates are dropped when no dialog is showing, so background passes run without any
     * UI.
     */
    private void updateProgress(int progress) {
        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.setProgress(progress);
        }
    }

    /**
     * Each step calls this at its start with progress 0, restarting the bar with that step's text.
     */
    private void updateProgressContent(int progress, String content) {
        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.updateContent(progress, content);
        }
    }

    /**
     * True from the start of updateSongs until the last heat request ends, unless a size threshold
     * or a disconnection ends the pass earlier.
     */
    public boolean isUpdating() {
        return mUpdatingSongs || mUpdatingSongCopyRight || mUpdatingSongModuleItems || mUpdatingSongHeats || mUpdatingSingers || mCheckingOffLineSongs;
    }

    /**
     * 网络状态变换时自动更新歌曲列表
     *
     * @param networkInfo 网络连接信息
     */
    public void onNetworkChange(NetworkInfo networkInfo, boolean forceUpdateSongs) {
        debug(TAG, "forceUpdateSongs: " + forceUpdateSongs);
        // A null NetworkInfo is treated as a disconnection. Running requests are cancelled and
        // every busy flag is cleared, so the next connection can start a new pass.
        if (networkInfo == null) {
            warn(TAG, "network disconnected ......");
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
            mUpdatingSongs = false;
            mCheckingOffLineSongs = false;
            mUpdatingSongModuleItems = false;
            mUpdatingSingers = false;
            mUpdatingSongCopyRight = false;
            mUpdatingSongHeats = false;
            dismissUpdateSongDialog();
        } else {
            // On a connection, a pass starts only when none is running. The cached URL is dropped
            // so hosts are probed again on the new network, and forceUpdateSongs decides whether
            // this pass counts as manual.
            if (!isUpdating()) {
                mBaseUrl = null;
                mManualUpdate = forceUpdateSongs;
                if (mManualUpdate) {
                    showUpdateSongDialog(mUpdateSongMsg, mContext.getString(R.string.msg_update_song));
                }
                updateSongs();
            }
        }
    }

    private boolean canShowDialog() {
        return mCanShowDialog;
    }

    public void setShowDialog(boolean canShowDialog) {
        this.mCanShowDialog = canShowDialog;
    }

    /**
     * Running requests are cleared only when idle, so a pass in progress finishes on this
     * instance. Afterwards RxBus progress events no longer reach it, and the next getInstance call
     * builds a new instance.
     */
    public void onDestroy() {
        verbose(TAG, "onDestroy......");
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed() && !isUpdating()) {
            mCompositeDisposable.clear();
        }
        RxBus.getInstance().unRegisterSubscribe(this);
        mBaseUrl = null;
        mManualUpdate = false;
        mInstance = null;
    }
}
