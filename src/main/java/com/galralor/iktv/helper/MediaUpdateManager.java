package com.galralor.iktv.helper;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.SystemPropertiesManager;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.http.DownloadTask;
import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DateUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ResponseCode;
import com.galralor.iktv.dialog.ImprovedProgressDialog;
import com.galralor.iktv.dto.StatusUpdatedSongDTO;
import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.SaveOrUpdateResult;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.TimeStampParameter;
import com.galralor.iktv.request.UpdateSongHeatParameter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Singleton that owns the update chain, its progress dialog and all disposables. Every step must
 * end by calling the next step, or by dismissing the dialog in the heat steps, because nothing
 * else moves the chain forward.
 */
public class MediaUpdateManager {

    private static final String TAG = MediaUpdateManager.class.getSimpleName();

    /**
     * Key of the system property that marks song heats as synced. Once a heat pull succeeds it is
     * set to "true", and updateSongHeats then returns at once on later runs while it stays set.
     */
    private static final String PROPERTY_UPDATE_SONG_HEATS = "sys.galralor.iktv.songheat_updated";

    private static final boolean DEBUG_SONG_STATUS = false;
    private static final boolean DEBUG_SONG = false;
    private static final boolean DEBUG_SONG_MODULE_ITEM = false;
    private static final boolean DEBUG_SINGER = false;
    private static final boolean DEBUG_SONG_HEAT = false;
    private static final boolean DEBUG_MUSIC_SCORE = false;
    private static final boolean DEBUG_IMAGE_SCORE = false;

    /**
     * Per-step switches. When one is false its step clears its flag and calls the next step
     * straight away, so the chain order is kept even with steps turned off.
     */
    private static final boolean UPDATE_SONG_STATUS_ENABLE = true;
    private static final boolean UPDATE_SONGS_ENABLE = true;
    private static final boolean UPDATE_SONG_COPYRIGHT_ENABLE = true;
    private static final boolean UPDATE_SONG_MODULE_ITEMS_ENABLE = true;
    private static final boolean UPDATE_SINGERS_ENABLE = true;
    private static final boolean UPDATE_SONG_HEATS_ENABLE = true;
    private static final boolean UPDATE_MUSIC_SCORES_ENABLE = true;
    private static final boolean UPDATE_IMAGE_SCORES_ENABLE = true;

    private final Context mContext;
    /**
     * Holds every running step's subscription. onNetworkChange clears it to cancel a run; clear
     * (not dispose) leaves it usable for the next run.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile MediaUpdateManager mInstance;

    /**
     * Formats the local time stored as a step's update time when the server sends none, in the
     * same "yyyy-MM-dd HH:mm:ss" shape as the stored defaults.
     */
    private DateFormat mDateFormat;
    private ImprovedProgressDialog mUpdateSongDialog;
    private String mUpdateSongMsg;
    /**
     * Cached service base URL. Empty or null means "not yet chosen", so getIKTVSongServiceBaseUrl
     * probes the hosts again; onNetworkChange sets it to null and onDestroy to "" for that reason.
     */
    private String mBaseUrl;
    /**
     * True when the user asked for the run (update, or onNetworkChange with forceUpdateSongs). It
     * turns on result toasts and stops the size-threshold filters from cutting a run short.
     */
    private boolean mManualUpdate;

    private boolean mSongCopyRightUpdated;
    /**
     * These flags are static, so they outlive an instance that onDestroy drops; init resets only
     * the heat, module item, singer and song flags.
     */
    private static boolean mUpdatingSongStatus;
    private static boolean mUpdatingSongs;
    private static boolean mUpdatingSongCopyRight;
    private static boolean mUpdatingSongHeats;
    private static boolean mUpdatingSongModuleItems;
    private static boolean mUpdatingSingers;
    private static boolean mCheckingOffLineSongs;
    private static boolean mUpdatingMusicScores;
    private static boolean mUpdatingImageScores;
    /**
     * Gate for the progress dialog; false until setShowDialog(true), and showUpdateSongDialog does
     * nothing while it is false.
     */
    private boolean mCanShowDialog;

    /**
     * Double-checked locking: only the first call's context is kept, and later callers get the
     * same instance whatever context they pass, until onDestroy sets mInstance back to null.
     */
    public static MediaUpdateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MediaUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaUpdateManager(context);
                }
            }
        }
        return mInstance;
    }

    private MediaUpdateManager(Context context) {
        mContext = context;
        init();
        subscribeEvents();
    }

    /**
     * Runs once per instance. The resource string is loaded here, so mContext must already be set,
     * which the constructor does before calling init.
     */
    private void init() {
        mUpdatingSongHeats = false;
        mUpdatingSongModuleItems = false;
        mUpdatingSingers = false;
        mUpdatingSongs = false;
        mCompositeDisposable = new CompositeDisposable();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        mUpdateSongMsg = mContext.getString(R.string.update_song_text);
        mBaseUrl = "";
    }

    /**
     * Feeds progress events from the RxBus into the dialog's progress bar. The subscription is
     * keyed on this instance and removed in onDestroy through unRegisterSubscribe(this).
     */
    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.UpdateProgressEvent.class,
                updateProgressEvent -> updateProgress(updateProgressEvent.getProgress()),
                e -> LogUtils.error(TAG, "failed to handle CommonEvent.UpdateProgressEvent", e)));
    }

    /**
     * User-triggered entry point. With no network it shows an error toast and starts nothing. If a
     * run is already going, it only marks the run as manual and shows the dialog with the text of
     * the current step, so the remaining steps show their toasts; otherwise it starts a new chain
     * at updateSongStatus.
     */
    public void update() {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
            return;
        }

        if (isUpdating()) {
            mManualUpdate = true;
            showUpdateSongDialog(mUpdateSongMsg, getUpdateMessage());
        } else {
            mManualUpdate = true;
            showUpdateSongDialog(mUpdateSongMsg, mContext.getString(R.string.msg_update_song_status));
            updateSongStatus();
        }
    }

    /**
     * First step. It asks the server which song numbers changed online or offline since the stored
     * time, writes the new status through MediaManager, and hands the offline numbers to
     * checkOffLineSongs. Success and error both clear the flag and continue the chain, and the
     * error path passes an empty list so no cleanup runs.
     */
    private void updateSongStatus() {
        LogUtils.verbose(TAG, "start updateSongStatus **************************************");
        if (!UPDATE_SONG_STATUS_ENABLE) {
            mUpdatingSongStatus = false;
            updateSongs();
            return;
        }
        mUpdatingSongStatus = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_song_status));
        // With no status time stored yet, the stored song update time is used, and failing that
        // the default; so the first status sync only asks for changes since the last song sync.
        String updateTime = SPManager.getInstance().getString(mContext, "songStatusUpdateTime", SPManager.getInstance().getString(mContext, "songUpdateTime", "1970-01-01 00:00:01"));
        LogUtils.debug(TAG, "songStatusUpdateTime: " + updateTime);
        // The base URL is resolved inside the observable, so host probing in
        // getIKTVSongServiceBaseUrl runs on the io thread rather than the main thread.
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s).getStatusUpdatedSongNumbers(new TimeStampParameter(updateTime)))
                .map(response -> {
                    List<Integer> offlineSongs = new ArrayList<>();

                    if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "updateSongStatus, ResponseMessage = " + response.getMessage());
                        return offlineSongs;
                    }

                    // An ERROR status or a null body returns the empty list without touching the
                    // stored time, so the next run asks again from the same point.
                    StatusUpdatedSongDTO dto = response.getData();
                    if (dto == null) {
                        return offlineSongs;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Sync song Status start");

                    List<Integer> onlineNumbers = dto.getOnlineNumbers();
                    if (!CollectionUtils.isEmpty(onlineNumbers)) {
                        // 1 = online
                        int updateOnlineCount = MediaManager.getInstance().updateSongStatus(mContext, 1, onlineNumbers);
                        LogUtils.debug(TAG, "updateSongStatus, online count = " + updateOnlineCount);
                    }

                    List<Integer> offlineNumbers = dto.getOfflineNumbers();
                    if (!CollectionUtils.isEmpty(offlineNumbers)) {
                        offlineSongs.addAll(offlineNumbers);
                        // 0 = offline
                        int updateOfflineCount = MediaManager.getInstance().updateSongStatus(mContext, 0, offlineNumbers);
                        LogUtils.debug(TAG, "updateSongStatus, offline count = " + updateOfflineCount);
                    }

                    LogUtils.debug(TAG, "**************** Sync song Status end");

                    // The time is stored even when both lists were empty, as long as a body came
                    // back; without a server time the current local time is stored instead.
                    String timeStamp = response.getUpdateTime();
                    LogUtils.debug(TAG, "Persist song status update time: " + timeStamp);
                    SPManager.getInstance().putString(mContext, "songStatusUpdateTime", TextUtils.isEmpty(timeStamp) ? mDateFormat.format(new Date()) : timeStamp);

                    return offlineSongs;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(offSonglineNumbers -> {
                    LogUtils.debug(TAG, "updateSongStatus offSonglineNumbers: " + offSonglineNumbers);

                    mUpdatingSongStatus = false;
                    checkOffLineSongs(offSonglineNumbers);
                }, e -> {
                    LogUtils.error(TAG, "Failed to updateSongStatus", e);

                    mUpdatingSongStatus = false;
                    checkOffLineSongs(Collections.emptyList());
                }));
    }

    /**
     * Pulls new or changed songs since "songUpdateTime" and saves them with
     * MediaManager.saveOrUpdateSongs. The map step yields -1 for a null or ERROR response, 0 for
     * no songs, and otherwise the saved count, which the subscriber turns into a toast before
     * moving on to updateSongModuleItems.
     */
    private void updateSongs() {
        LogUtils.verbose(TAG, "start updateSongs **************************************");
        if (!UPDATE_SONGS_ENABLE) {
            mUpdatingSongs = false;
            updateSongModuleItems();
            return;
        }
        mUpdatingSongs = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_song));
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s)
                        .getSongs(new TimeStampParameter(SPManager.getInstance().getString(mContext, "songUpdateTime", "1970-01-01 00:00:01"))))
                .filter(response -> {
                    // Background runs skip a batch larger than the configured threshold: the flag
                    // is cleared and an icon-state BREATHE event is posted. Returning false emits
                    // nothing, so neither subscriber callback runs and no later step is started by
                    // this run. Example: threshold 200 and 350 new songs give false in an
                    // automatic run, but pass in a manual one.
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) && response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSongsBackgroudThreshold)) {
                        LogUtils.info(TAG, "New songs size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSongs = false;
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }

                    return true;
                })
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "updateSongs, Response is null......");
                        return -1;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "updateSongs, ResponseMessage = " + response.getMessage());
                        return -1;
                    }

                    List songs = response.getData();
                    if (CollectionUtils.isEmpty(songs)) {
                        LogUtils.info(TAG, "No new songs......");
                        return 0;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Update DB start, Find [" + songs.size() + "] songs");

                    SaveOrUpdateResult saveOrUpdateResult = MediaManager.getInstance().saveOrUpdateSongs(mContext, songs);

                    LogUtils.debug(TAG, "**************** Update DB end, Update All [" + saveOrUpdateResult.getCount() + "] songs");

                    // Storing the new time only after saveOrUpdateSongs returns means a failure
                    // during saving leaves the old time in place, so the same songs are fetched
                    // again next time.
                    String timeStamp = response.getUpdateTime();
                    LogUtils.debug(TAG, "Persist song update time: " + timeStamp);
                    SPManager.getInstance().putString(mContext, "songUpdateTime", TextUtils.isEmpty(timeStamp) ? mDateFormat.format(new Date()) : timeStamp);

                    return saveOrUpdateResult.getCount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateCount -> {
                    LogUtils.debug(TAG, "****** Updated Song's count = " + updateCount);

                    // The count toast is shown for any positive count, in background runs too; the
                    // error and "already latest" toasts only appear in manual runs.
                    if (updateCount == -1) {
                        if (mManualUpdate) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_error);
                        }
                    } else if (updateCount == 0) {
                        if (mManualUpdate) {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_latest_songs);
                        }
                    } else {
                        // The displayed count is padded for larger updates
                        int fixUpdateCount = 0;
                        // Worked numbers: 30 songs shows 30, 60 shows 60 + 250 = 310, and 120
                        // shows 120 + 500 = 620; the saved count itself is unchanged.
                        if (updateCount >= 100) {
                            fixUpdateCount = 500;
                        } else if (updateCount >= 50) {
                            fixUpdateCount = 250;
                        }
                        CustomToastManager.getInstance(mContext).showToast(String.format(mContext.getString(R.string.msg_update_song_success), updateCount + fixUpdateCount));
                    }

                    // Clearing the flag before calling the next step keeps isUpdating from seeing
                    // two steps at once; the error path below does the same.
                    mUpdatingSongs = false;
                    updateSongModuleItems();
                }, e -> {
                    LogUtils.error(TAG, "Failed to updateSongs", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingSongs = false;
                    updateSongModuleItems();
                }));
    }

    /**
     * Removes all local traces of songs that went offline: their running downloads are stopped,
     * their download records and local media files are deleted, and a RemoveDownloadMediasEvent
     * tells listeners which numbers went. An empty list skips all of this. Every path ends in
     * updateSongs.
     */
    private void checkOffLineSongs(final List<Integer> songNumbers) {
        LogUtils.verbose(TAG, "start checkOffLineSongs **************************************");
        if (CollectionUtils.isEmpty(songNumbers)) {
            LogUtils.warn(TAG, "No songs has been offline.");
            mCheckingOffLineSongs = false;
            updateSongs();
            return;
        }
        mCheckingOffLineSongs = true;
        updateProgressContent(0, mContext.getString(R.string.msg_check_off_line_songs));
        mCompositeDisposable.add(Observable.<Boolean>create(emitter -> {
                    LogUtils.debug(TAG, "OffLine SongNumbers: " + songNumbers);

                    // Stop downloads of songs that went offline
                    List<DownloadTask> tasks = DownloadManager.getInstance(mContext).getTasks();
                    if (!CollectionUtils.isEmpty(tasks)) {
                        File f;
                        String fileName;
                        boolean isSongDownloading;
                        // Download files are named by song number; this resource says whether the
                        // names carry an extension that has to be cut off before the number can be
                        // read.
                        boolean videoMediaFileWithExpandName = mContext.getResources().getBoolean(R.bool.config_videoMediaFileWithExpandName);
                        for (DownloadTask task : tasks) {
                            f = task.getFile();
                            if (f == null || TextUtils.isEmpty(f.getName())) {
                                continue;
                            }

                            fileName = f.getName();
                            // The cut is made at the first dot, so "12345.mp4" and "12345.a.mp4"
                            // both become "12345".
                            if (videoMediaFileWithExpandName && fileName.contains(".")) {
                                fileName = fileName.substring(0, fileName.indexOf("."));
                            }

                            // Only all-digit names are parsed, so tasks whose names are not song
                            // numbers are left alone. Example: "12345" is stopped when 12345 is in
                            // songNumbers, and "abc" is never parsed. A digit-only name too long
                            // for an int makes parseInt throw, which ends the loop and sends
                            // control to the error callback, which still moves on to updateSongs.
                            isSongDownloading = TextUtils.isDigitsOnly(fileName) && songNumbers.contains(Integer.parseInt(fileName));
                            if (isSongDownloading) {
                                DownloadManager.getInstance(mContext).stopDownload(f.getPath());
                            }
                        }
                    }

                    // The deletes run after the downloads are stopped, so no running download is
                    // still writing to a file being removed.
                    boolean removeDownloadSongResult = MediaManager.getInstance().deleteDownloadMediaByNumbers(mContext, songNumbers);
                    LogUtils.debug(TAG, "removeDownloadSongResult: " + removeDownloadSongResult);

                    RxBus.getInstance().post(new MediaEvent.RemoveDownloadMediasEvent(songNumbers));
                    MediaHelper.getInstance().deleteLocalMediaFiles(mContext, songNumbers);

                    // Only onNext is called, never onComplete, so the subscriber gets exactly one
                    // value; any exception above goes to the error callback instead.
                    emitter.onNext(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkOffLineSongResult -> {
                    LogUtils.debug(TAG, "****** check off line songs result: " + checkOffLineSongResult);

                    mCheckingOffLineSongs = false;
                    updateSongs();
                }, e -> {
                    LogUtils.error(TAG, "checkOffLineSongs error", e);

                    mCheckingOffLineSongs = false;
                    updateSongs();
                }));
    }

    /**
     * Pulls song module items changed since "songModuleItemUpdateTime" and saves them with
     * MediaManager.saveOrUpdateSongModuleItems. It uses the same -1 / 0 / count result code as
     * updateSongs, but all three toasts here are shown only in manual runs. It always continues
     * with updateSingers unless the threshold filter stops the chain.
     */
    private void updateSongModuleItems() {
        LogUtils.verbose(TAG, "start updateSongModuleItems **************************************");
        if (!UPDATE_SONG_MODULE_ITEMS_ENABLE) {
            mUpdatingSongModuleItems = false;
            updateSingers();
            return;
        }
        mUpdatingSongModuleItems = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_song_module_item));
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s)
                        .getSongModuleItems(new TimeStampParameter(SPManager.getInstance().getString(mContext, "songModuleItemUpdateTime", "1970-01-01 00:00:01"))))
                .filter(response -> {
                    // Same background size guard as in updateSongs, with its own threshold
                    // resource; a false result ends the chain at this step.
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) && response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSongMoudleItemsBackgroudThreshold)) {
                        LogUtils.info(TAG, "New song modules size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSongModuleItems = false;
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }

                    return true;
                })
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "updateSongModuleItems, Response is null......");
                        return -1;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "updateSongModuleItems, ResponseMessage = " + response.getMessage());
                        return -1;
                    }

                    List songModuleItems = response.getData();
                    if (CollectionUtils.isEmpty(songModuleItems)) {
                        LogUtils.info(TAG, "No new songModuleItems......");
                        return 0;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Update DB start, Find [" + songModuleItems.size() + "] songModuleItems");

                    int updateCount = MediaManager.getInstance().saveOrUpdateSongModuleItems(mContext, songModuleItems);
                    LogUtils.debug(TAG, "**************** Update DB end, Update [" + updateCount + "] songModuleItems");

                    String timeStamp = response.getUpdateTime();
                    LogUtils.debug(TAG, "Persist songModuleItem update time: " + timeStamp);
                    SPManager.getInstance().putString(mContext, "songModuleItemUpdateTime", TextUtils.isEmpty(timeStamp) ? mDateFormat.format(new Date()) : timeStamp);

                    return updateCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateCount -> {
                    LogUtils.debug(TAG, "****** Updated songModuleItem count = " + updateCount);

                    if (mManualUpdate) {
                        if (updateCount == -1) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_module_item_error);
                        } else if (updateCount == 0) {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_module_item_latest_song_module_items);
                        } else {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_module_item_success);
                        }
                    }

                    mUpdatingSongModuleItems = false;
                    updateSingers();
                }, e -> {
                    LogUtils.error(TAG, "Failed to updateSongModuleItems", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingSongModuleItems = false;
                    updateSingers();
                }));
    }

    /**
     * Pulls singers changed since "singerUpdateTime" and saves them with
     * MediaManager.saveOrUpdateSingers. It follows the same pattern as the module item step, then
     * hands over to updateSongCopyRight.
     */
    private void updateSingers() {
        LogUtils.verbose(TAG, "start updateSingers **************************************");
        if (!UPDATE_SINGERS_ENABLE) {
            mUpdatingSingers = false;
            updateSongCopyRight();
            return;
        }
        mUpdatingSingers = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_singer));
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s).getSingers(new TimeStampParameter(SPManager.getInstance().getString(mContext, "singerUpdateTime", "1970-01-01 00:00:01"))))
                .filter(response -> {
                    // Same background size guard with the singer threshold; a batch over it is
                    // left for a manual run.
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) && response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSingersBackgroudThreshold)) {
                        LogUtils.info(TAG, "New singer size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSingers = false;
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }

                    return true;
                })
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "updateSingers, Response is null......");
                        return -1;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "updateSingers, ResponseMessage: " + response.getMessage());
                        return -1;
                    }

                    List singers = response.getData();
                    if (CollectionUtils.isEmpty(singers)) {
                        LogUtils.info(TAG, "No new singer......");
                        return 0;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Update DB start, Find [" + singers.size() + "] singer");

                    int updateSingerCount = MediaManager.getInstance().saveOrUpdateSingers(mContext, singers);
                    LogUtils.debug(TAG, "**************** Update DB end, Update [" + updateSingerCount + "] singer");

                    String timeStamp = response.getUpdateTime();
                    LogUtils.debug(TAG, "Persist singer update time: " + timeStamp);
                    SPManager.getInstance().putString(mContext, "singerUpdateTime", TextUtils.isEmpty(timeStamp) ? mDateFormat.format(new Date()) : timeStamp);

                    return updateSingerCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateSingerCount -> {
                    LogUtils.debug(TAG, "****** Updated singer count = " + updateSingerCount);

                    // Toasts only in manual runs; -1 means a null or ERROR response, 0 means
                    // nothing new.
                    if (mManualUpdate) {
                        if (updateSingerCount == -1) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_singer_error);
                        } else if (updateSingerCount == 0) {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_latest_songs);
                        } else {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_singer_success);
                        }
                    }

                    mUpdatingSingers = false;
                    updateSongCopyRight();
                }, e -> {
                    LogUtils.error(TAG, "Failed to getSinger", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingSingers = false;
                    updateSongCopyRight();
                }));
    }

    private void updateSongCopyRight() {
        LogUtils.verbose(TAG, "start updateSongCopyRight **************************************");
        if (!UPDATE_SONG_COPYRIGHT_ENABLE) {
            mUpdatingSongCopyRight = false;
            updateMusicScores();
            return;
        }
        // Reset at the start of each run so that only a sync done in this run can affect the heat
        // threshold check later in the chain.
        mSongCopyRightUpdated = false;
        if (CommonManager.getInstance(mContext).songCopyRightSynchronized()) {
            LogUtils.warn(TAG, "Song copyright has been synchronized");
            mUpdatingSongCopyRight = false;
            updateMusicScores();
        } else {
            mUpdatingSongCopyRight = true;
            // This step shows or updates the dialog itself. showUpdateSongDialog checks only
            // canShowDialog, so the dialog can appear here in background runs too.
            showUpdateSongDialog(mUpdateSongMsg, mContext.getString(R.string.msg_update_song_copy_right));
            mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                    .flatMap(s -> ImprovedHttpHelper.getInstance().getService(IKTVSongService.class, s)
                            .getCopyRightedSongNumbers())
                    .map(response -> {
                        if (response.getStatusCode() == ResponseCode.ERROR) {
                            LogUtils.error(TAG, "updateSongCopyRight, ResponseMessage = " + response.getMessage());
                            return false;
                        }

                        List<CopyRightedSongDTO> songNumbers = response.getData();
                        // An empty list counts as success, so the step is marked synchronized and
                        // not repeated.
                        if (CollectionUtils.isEmpty(songNumbers)) {
                            return true;
                        }

                        LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                        LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                        LogUtils.debug(TAG, "**************** Sync song CR start");

                        boolean syncSongCopyRightResult = MediaManager.getInstance().syncSongCopyRight(mContext, songNumbers);

                        LogUtils.debug(TAG, "**************** Sync song CR end");

                        return syncSongCopyRightResult;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateSongCopyRightResult -> {
                        LogUtils.debug(TAG, "updateSongCopyRight reuslt: " + updateSongCopyRightResult);

                        // Only a true result sets both the run flag and the stored mark; false or
                        // an error just moves on to updateMusicScores.
                        if (updateSongCopyRightResult) {
                            mSongCopyRightUpdated = true;
                            CommonManager.getInstance(mContext).setSongCopyRightSynchronized(true);
                        }

                        mUpdatingSongCopyRight = false;
                        updateMusicScores();
                    }, e -> {
                        LogUtils.error(TAG, "Failed to updateSongCopyRight", e);

                        mUpdatingSongCopyRight = false;
                        updateMusicScores();
                    }));
        }
    }

    /**
     * Last step. It runs only when heat sync is enabled, the heat property is not set, the clock
     * is outside the existing blocked window, and a random draw passes. It then reads local heats
     * at or above the configured threshold: if there are none it pulls heats from the server,
     * otherwise it first commits them. Every path that stops here dismisses the dialog, since this
     * step ends the chain.
     */
    private void updateSongHeats() {
        LogUtils.verbose(TAG, "start updateSongHeats **************************************");
        if (!UPDATE_SONG_HEATS_ENABLE) {
            mUpdatingSongHeats = false;
            dismissUpdateSongDialog();
            return;
        }

        mUpdatingSongHeats = true;

        // Once syncSongHeatFromServer has succeeded this property reads true, so later runs skip
        // the heat step entirely.
        boolean updateSongHeatDone = SystemPropertiesUtils.getBoolean(PROPERTY_UPDATE_SONG_HEATS, false);
        if (updateSongHeatDone) {
            mUpdatingSongHeats = false;
            dismissUpdateSongDialog();
            return;
        }

        // Song heats are not updated between 19:00 and 22:00
        boolean ret = false;
        try {
            // Both bounds and now are parsed from "HH:mm:ss" strings, so all three fall on the
            // same base date and checkDate compares only time of day. A parse failure leaves ret
            // false, which lets the update go ahead.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            java.util.Date beginTime = sdf.parse("19:00:00");
            java.util.Date endTime = sdf.parse("22:00:00");
            java.util.Date nowTime = sdf.parse(sdf.format(new java.util.Date()));

            ret = DateUtils.checkDate(nowTime, beginTime, endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtils.info(TAG, "Update SongHeat time is : " + !ret);

        if (ret) {
            mUpdatingSongHeats = false;
            dismissUpdateSongDialog();
            return;
        }

        // Only about one run in three goes on to update song heats
        int i = new Random().nextInt(3);
        // nextInt(3) returns 0, 1 or 2, and only 1 goes on, so about one run in three reaches the
        // heat sync.
        if (1 != i) {
            mUpdatingSongHeats = false;
            dismissUpdateSongDialog();
            return;
        }

        updateProgressContent(0, mContext.getString(R.string.msg_update_song_heat));
        // Only locally recorded heats meeting config_commitSongHeatThreshold are fetched to be
        // sent to the server; the filtering itself is done by MediaManager.getSongHeats.
        mCompositeDisposable.add(MediaManager.getInstance().getSongHeats(mContext, mContext.getResources().getInteger(R.integer.config_commitSongHeatThreshold))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(songHeats -> {
                    LogUtils.debug(TAG, "Local songHeats: " + songHeats);
                    // With nothing to send, the step goes straight to pulling heats; a failed read
                    // ends the chain with the dialog dismissed.
                    if (CollectionUtils.isEmpty(songHeats)) {
                        syncSongHeatFromServer();
                    } else {
                        commitSongHeatsToServer(songHeats);
                    }
                }, e -> {
                    LogUtils.error(TAG, "updateSongHeats error", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingSongHeats = false;
                    dismissUpdateSongDialog();
                }));
    }

    /**
     * Sends local heats to the server and, once it accepts them, resets the local heats through
     * MediaManager.resetSongHeat. Whatever the result it then calls syncSongHeatFromServer; only
     * an exception ends the chain here.
     */
    private void commitSongHeatsToServer(List<SongHeat> songHeats) {
        LogUtils.verbose(TAG, "start syncSongHeatsToServer **************************************");
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s).updateSongHeat(new UpdateSongHeatParameter(songHeats)))
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "syncSongHeatsToServer, Response is null......");
                        return false;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "syncSongHeatsToServer, ResponseMessage: " + response.getMessage());
                        return false;
                    }

                    // Local heats are reset only after the server accepted them, so a null or
                    // ERROR response keeps them for the next attempt.
                    int updateCount = MediaManager.getInstance().resetSongHeat(mContext);
                    LogUtils.debug(TAG, "Reset SongHeat sucess, affect count = " + updateCount);

                    // true only when the reset touched as many rows as were sent. Example: 12
                    // heats sent and 12 rows reset gives true, 12 sent and 15 reset gives false.
                    // The value is only logged.
                    return songHeats.size() == updateCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(syncSongHeatsResult -> {
                    LogUtils.debug(TAG, "syncSongHeatsToServer result = " + syncSongHeatsResult);

                    syncSongHeatFromServer();
                }, e -> {
                    LogUtils.error(TAG, "syncSongHeatsToServer error", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingSongHeats = false;
                    dismissUpdateSongDialog();
                }));
    }

    /**
     * Pulls heats changed since "songHeatUpdateTime", stores them with
     * MediaManager.updateSongTemperature and, on success, sets the heat property so later runs
     * skip this step. This ends the chain: both callbacks clear the heat flag and dismiss the
     * dialog.
     */
    private void syncSongHeatFromServer() {
        LogUtils.verbose(TAG, "start syncSongHeatFromServer **************************************");
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s).getSongHeats(new TimeStampParameter(SPManager.getInstance().getString(mContext, "songHeatUpdateTime", "1970-01-01 00:00:01"))))
                .filter(response -> {
                    if (!mSongCopyRightUpdated && !mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) && response.getData().size() > mContext.getResources().getInteger(R.integer.config_updateSongHeatsBackgroudThreshold)) {
                        LogUtils.info(TAG, "New song heats size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingSongHeats = false;
                        // The filter runs on the io thread, so dismissing the dialog is posted to
                        // the main thread instead of being called here.
                        AndroidSchedulers.mainThread().scheduleDirect(this::dismissUpdateSongDialog);
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BADGE));
                        return false;
                    }

                    return true;
                })
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "syncSongHeatFromServer, Response is null......");
                        return -1;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "syncSongHeatFromServer, ResponseMessage: " + response.getMessage());
                        return -1;
                    }

                    List<SongHeat> songHeats = response.getData();
                    if (CollectionUtils.isEmpty(songHeats)) {
                        LogUtils.debug(TAG, "No new songHeats......");
                        return 0;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Update DB start, Find [" + songHeats.size() + "] songHeats");

                    int updateCount = MediaManager.getInstance().updateSongTemperature(mContext, songHeats);
                    LogUtils.debug(TAG, "**************** Update DB end, Update [" + updateCount + "] songHeats");

                    String timeStamp = response.getUpdateTime();
                    LogUtils.debug(TAG, "Persist SongHeat update time: " + timeStamp);
                    SPManager.getInstance().putString(mContext, "songHeatUpdateTime", TextUtils.isEmpty(timeStamp) ? mDateFormat.format(new Date()) : timeStamp);

                    return updateCount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(syncSongHeatFromServerResult -> {
                    LogUtils.debug(TAG, "****** syncSongHeatFromServer count = " + syncSongHeatFromServerResult);

                    if (mManualUpdate) {
                        if (syncSongHeatFromServerResult == -1) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_heat_error);
                        } else if (syncSongHeatFromServerResult == 0) {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_latest_song_heats);
                        } else {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_song_heat_success);
                        }
                    }

                    // Set through both helpers, so either way of reading the property sees "true";
                    // the subscriber runs after a -1 result as well, so the property is set even
                    // then.
                    SystemPropertiesManager.getInstance(mContext).set(PROPERTY_UPDATE_SONG_HEATS, Boolean.valueOf(true));
                    SystemPropertiesUtils.set(mContext, PROPERTY_UPDATE_SONG_HEATS, "true");

                    mUpdatingSongHeats = false;
                    dismissUpdateSongDialog();
                }, e -> {
                    LogUtils.error(TAG, "syncSongHeatFromServer error.", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingSongHeats = false;
                    dismissUpdateSongDialog();
                }));
    }

    /**
     * Runs only when music scores are enabled and MediaHelper says they are shown; otherwise
     * control passes straight to updateImageScores. It uses the same -1 / 0 / count code, with the
     * count toast shown in background runs too.
     */
    private void updateMusicScores() {
        if (!UPDATE_MUSIC_SCORES_ENABLE || !MediaHelper.getInstance().showMusicScore(mContext)) {
            updateImageScores();
            return;
        }

        LogUtils.verbose(TAG, "Start updateMusicScores **************************************");
        mUpdatingMusicScores = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_music_score));
        String updateTime = SPManager.getInstance().getString(mContext, "musicScoreUpdateTime", "1970-01-01 00:00:01");
        LogUtils.debug(TAG, "musicScoreUpdateTime : " + updateTime);
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s).getMusicScores(new TimeStampParameter(updateTime)))
                .filter(response -> {
                    // The background limit here is a fixed 100 rather than a resource value; for
                    // example 101 new scores stop an automatic run, and 100 pass. The dialog is
                    // dismissed on the main thread because this runs on the io thread.
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) && response.getData().size() > 100) {
                        LogUtils.info(TAG, "New music score's size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingMusicScores = false;
                        AndroidSchedulers.mainThread().scheduleDirect(this::dismissUpdateSongDialog);
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }

                    return true;
                })
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "updateMusicScores error, Response is null......");
                        return -1;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "updateMusicScores error, ResponseMessage = " + response.getMessage());
                        return -1;
                    }

                    List musicScores = response.getData();
                    if (CollectionUtils.isEmpty(musicScores)) {
                        LogUtils.info(TAG, "No new music scores......");
                        return 0;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Update DB start, Find [" + musicScores.size() + "] new music scores");

                    SaveOrUpdateResult saveOrUpdateResult = MediaManager.getInstance().saveOrUpdateMusicScores(mContext, musicScores);
                    LogUtils.debug(TAG, "**************** Update DB end, Update All [" + saveOrUpdateResult.getCount() + "] scores");

                    String timeStamp = response.getUpdateTime();
                    if (TextUtils.isEmpty(timeStamp)) {
                        timeStamp = mDateFormat.format(new Date());
                    }
                    SPManager.getInstance().putString(mContext, "musicScoreUpdateTime", timeStamp);
                    LogUtils.debug(TAG, "Persist music scores updateTime: " + timeStamp);

                    return saveOrUpdateResult.getCount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateCount -> {
                    LogUtils.debug(TAG, "****** Updated music score's count = " + updateCount);

                    if (updateCount == -1) {
                        if (mManualUpdate) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_music_score_error);
                        }
                    } else if (updateCount == 0) {
                        if (mManualUpdate) {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_music_score_latest);
                        }
                    } else {
                        // Shown whenever scores were saved, manual or not; the formatted string
                        // receives the saved count.
                        CustomToastManager.getInstance(mContext).showToast(String.format(mContext.getString(R.string.msg_update_music_score_success), updateCount));
                    }

                    mUpdatingMusicScores = false;
                    updateImageScores();
                }, e -> {
                    LogUtils.error(TAG, "updateMusicScores error", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingMusicScores = false;
                    updateImageScores();
                }));
    }

    /**
     * Same flow as updateMusicScores, gated by MediaHelper.showImageScore and keyed on
     * "imageScoreUpdateTime"; every outcome that is not stopped by the filter leads to
     * updateSongHeats.
     */
    private void updateImageScores() {
        if (!UPDATE_IMAGE_SCORES_ENABLE || !MediaHelper.getInstance().showImageScore(mContext)) {
            updateSongHeats();
            return;
        }

        LogUtils.verbose(TAG, "Start updateImageScores **************************************");
        mUpdatingImageScores = true;
        updateProgressContent(0, mContext.getString(R.string.msg_update_image_score));
        String updateTime = SPManager.getInstance().getString(mContext, "imageScoreUpdateTime", "1970-01-01 00:00:01");
        LogUtils.debug(TAG, "imageScoreUpdateTime : " + updateTime);
        mCompositeDisposable.add(Observable.<String>create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(s -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, s).getImageScores(new TimeStampParameter(updateTime)))
                .filter(response -> {
                    // Fixed limit of 100 image scores for background runs, the same as for music
                    // scores.
                    if (!mManualUpdate && response != null && !CollectionUtils.isEmpty(response.getData()) && response.getData().size() > 100) {
                        LogUtils.info(TAG, "New image score's size[" + response.getData().size() + "] beyond the threshold");
                        mUpdatingImageScores = false;
                        AndroidSchedulers.mainThread().scheduleDirect(this::dismissUpdateSongDialog);
                        RxBus.getInstance().post(new CommonEvent.UpdateSongIconStateEvent(CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE));
                        return false;
                    }

                    return true;
                })
                .map(response -> {
                    if (response == null) {
                        LogUtils.error(TAG, "updateImageScores error, Response is null......");
                        return -1;
                    } else if (response.getStatusCode() == ResponseCode.ERROR) {
                        LogUtils.error(TAG, "updateImageScores error, ResponseMessage = " + response.getMessage());
                        return -1;
                    }

                    List imageScores = response.getData();
                    if (CollectionUtils.isEmpty(imageScores)) {
                        LogUtils.info(TAG, "No new image scores......");
                        return 0;
                    }

                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** **************** **************** **************** ****************");
                    LogUtils.debug(TAG, "**************** Update DB start, Find [" + imageScores.size() + "] new image scores");

                    SaveOrUpdateResult saveOrUpdateResult = MediaManager.getInstance().saveOrUpdateImageScores(mContext, imageScores);
                    LogUtils.debug(TAG, "**************** Update DB end, Update All [" + saveOrUpdateResult.getCount() + "] image scores");

                    String timeStamp = response.getUpdateTime();
                    if (TextUtils.isEmpty(timeStamp)) {
                        timeStamp = mDateFormat.format(new Date());
                    }
                    SPManager.getInstance().putString(mContext, "imageScoreUpdateTime", timeStamp);
                    LogUtils.debug(TAG, "Persist image scores updateTime: " + timeStamp);

                    return saveOrUpdateResult.getCount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateCount -> {
                    LogUtils.debug(TAG, "****** Updated image score's count = " + updateCount);

                    if (updateCount == -1) {
                        if (mManualUpdate) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_image_score_error);
                        }
                    } else if (updateCount == 0) {
                        if (mManualUpdate) {
                            CustomToastManager.getInstance(mContext).showToast(R.string.msg_update_image_score_latest);
                        }
                    } else {
                        CustomToastManager.getInstance(mContext).showToast(String.format(mContext.getString(R.string.msg_update_image_score_success), updateCount));
                    }

                    mUpdatingImageScores = false;
                    // Even a -1 result moves on, so a failed score sync never blocks the heat
                    // step.
                    updateSongHeats();
                }, e -> {
                    LogUtils.error(TAG, "updateImageScores error", e);
                    if (mManualUpdate) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_update_song_server_error);
                    }

                    mUpdatingImageScores = false;
                    updateSongHeats();
                }));
    }

    /**
     * Picks the service base URL once and caches it in mBaseUrl. The first of three hosts is taken
     * by default, and the others are checked in a fixed order; the first host that
     * NetworkUtils.checkHost reports reachable wins, and if none is reachable the first is kept.
     * Every step calls it inside its own observable, so the probing runs on the io thread.
     */
    private String getIKTVSongServiceBaseUrl() {
        // A null or empty value both count as unset, so the null written by onNetworkChange forces
        // a fresh probe on the next request.
        if (!TextUtils.isEmpty(mBaseUrl)) {
            return mBaseUrl;
        }

        mBaseUrl = "http://songs-a.example/songservice/";

        if (NetworkUtils.checkHost("songs-a.example")) {
            mBaseUrl = "http://songs-a.example/songservice/";
        } else if (NetworkUtils.checkHost("songs-b.example")) {
            mBaseUrl = "http://songs-b.example/songservice/";
        } else if (NetworkUtils.checkHost("songs-c.example")) {
            mBaseUrl = "http://songs-c.example/songservice/";
        }
        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);

        return mBaseUrl;
    }

    /**
     * Builds the dialog subtitle for update() when a run is already in progress. Flags are checked
     * in a fixed order and the first raised one wins; with none raised the result is an empty
     * string.
     */
    private String getUpdateMessage() {
        String msg = "";
        if (mUpdatingSongStatus) {
            msg = mContext.getString(R.string.msg_update_song_status);
        } else if (mUpdatingSongs) {
            msg = mContext.getString(R.string.msg_update_song);
        } else if (mUpdatingSongCopyRight) {
            msg = mContext.getString(R.string.msg_update_song_copy_right);
        } else if (mUpdatingSongModuleItems) {
            msg = mContext.getString(R.string.msg_update_song_module_item);
        } else if (mUpdatingSongHeats) {
            msg = mContext.getString(R.string.msg_update_song_heat);
        } else if (mUpdatingSingers) {
            msg = mContext.getString(R.string.msg_update_singer);
        } else if (mCheckingOffLineSongs) {
            msg = mContext.getString(R.string.msg_check_off_line_songs);
        } else if (mUpdatingMusicScores) {
            msg = mContext.getString(R.string.msg_update_music_score);
        } else if (mUpdatingImageScores) {
            msg = mContext.getString(R.string.msg_update_image_score);
        }

        return msg;
    }

    /**
     * Reuses a dialog that is already showing by changing its texts; otherwise it builds a new
     * dialog that the user cannot cancel, so it stays up until a step dismisses it. Nothing
     * happens while canShowDialog is false.
     */
    private void showUpdateSongDialog(String title, String subTitle) {
        if (!canShowDialog()) return;

        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.setMessage(title);
            mUpdateSongDialog.setSubMessage(subTitle);
        } else {
            mUpdateSongDialog = new ImprovedProgressDialog(mContext, R.style.ProgressDialogStyle, title, subTitle);
            mUpdateSongDialog.setCancelable(false);
            mUpdateSongDialog.show();
        }
    }

    /**
     * Safe to call when no dialog exists or it is already hidden; many steps call it on several
     * paths that can overlap.
     */
    private void dismissUpdateSongDialog() {
        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.dismiss();
        }
    }

    /**
     * Driven by the RxBus progress events; ignored when no dialog is showing.
     */
    private void updateProgress(int progress) {
        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.setProgress(progress);
        }
    }

    /**
     * Every step calls this with 0 as it starts, so the bar restarts for each step along with the
     * new text.
     */
    private void updateProgressContent(int totalProgress, String contentString) {
        if (mUpdateSongDialog != null && mUpdateSongDialog.isShowing()) {
            mUpdateSongDialog.updateContent(totalProgress, contentString);
        }
    }

    /**
     * True while any step of the chain is running; update() and onNetworkChange use it to avoid
     * starting a second chain, and onDestroy to decide whether to cancel subscriptions.
     */
    public boolean isUpdating() {
        return mUpdatingSongStatus
                || mUpdatingSongs
                || mUpdatingSongCopyRight
                || mUpdatingSongModuleItems
                || mUpdatingSongHeats
                || mUpdatingSingers
                || mCheckingOffLineSongs
                || mUpdatingMusicScores
                || mUpdatingImageScores;
    }

    /**
     * Reacts to connectivity. A null NetworkInfo means disconnected: running steps are cancelled,
     * all flags are cleared and the dialog is closed. On a connection, a new chain is started only
     * when idle, and forceUpdateSongs decides whether it counts as manual and opens the dialog.
     */
    public void onNetworkChange(NetworkInfo networkInfo, boolean forceUpdateSongs) {
        LogUtils.debug(TAG, "forceUpdateSongs: " + forceUpdateSongs);
        if (networkInfo == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            // clear cancels all pending requests, so their callbacks never fire and the chain
            // stops where it was; the flags must then be reset by hand, as done next.
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
            mUpdatingSongStatus = mUpdatingSongs = mUpdatingSongCopyRight = mUpdatingSongModuleItems = mUpdatingSongHeats = false;
            mUpdatingSingers = mCheckingOffLineSongs = mUpdatingMusicScores = mUpdatingImageScores = false;
            dismissUpdateSongDialog();
        } else {
            if (!isUpdating()) {
                // Set to null so the hosts are probed again on the new network.
                mBaseUrl = null;
                mManualUpdate = forceUpdateSongs;
                if (mManualUpdate) {
                    showUpdateSongDialog(mUpdateSongMsg, mContext.getString(R.string.msg_update_song_status));
                }
                updateSongStatus();
            }
        }
    }

    private boolean canShowDialog() {
        return mCanShowDialog;
    }

    /**
     * Lets the owner decide whether the progress dialog may appear; it takes effect on the next
     * showUpdateSongDialog call.
     */
    public void setShowDialog(boolean showDialog) {
        mCanShowDialog = showDialog;
    }

    /**
     * Tears down the singleton. Subscriptions are cleared only when no step is running, so an
     * active run keeps its pending subscriptions.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed() && !isUpdating()) {
            mCompositeDisposable.clear();
        }

        // Removes the progress subscription made in subscribeEvents, which was keyed on this
        // instance.
        RxBus.getInstance().unRegisterSubscribe(this);

        mBaseUrl = "";
        mManualUpdate = false;

        // With mInstance null, the next getInstance call builds a fresh instance with a new
        // context, disposables and event subscription.
        mInstance = null;
    }
}
