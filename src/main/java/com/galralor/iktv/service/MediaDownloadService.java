/*
 * Runs as an unbound Android service that takes download requests for songs, music scores and
 * image scores from start intents and hands them to the shared DownloadManager. Each request goes
 * download, then startDownload, then doDownload: pre-checks with toast and spoken feedback, a
 * device-mount check that may open a device picker, saving the record and building the URL on an
 * IO thread, then a DownloadTask with a callback bound to that one media object. The callback
 * posts status and progress on RxBus and handles out-of-space errors by auto-deleting songs or
 * asking the user. On success it strips the .temp suffix, unzips image scores, records the media
 * and demands songs and music scores. All Rx work is collected in mCompositeDisposable and
 * disposed in onDestroy.
 */
package com.galralor.iktv.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.galralor.commons.entity.CheckResult;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.http.DownloadCallBack;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.http.DownloadTask;
import com.galralor.commons.http.IDownloadManager;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.dialog.DevicesDialog;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.TTSManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class MediaDownloadService extends Service {

    private static final String TAG = "MediaDownloadService";
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_PROGRESS = false;

    /**
     * Action that onStartCommand answers with stopSelf; stop(Context) sends it, so shutdown goes
     * through the same start-command path as the download actions.
     */
    private static final String ACTION_STOP_MEDIA_DOWNLOAD_SERVICE = "com.galralor.action.STOP_MEDIA_DOWNLOAD_SERVICE";

    /**
     * Holds every Rx subscription started here so that onDestroy can dispose them all in one call.
     */
    private CompositeDisposable mCompositeDisposable;
    private Context mContext;
    /**
     * Remembered so that showDevicesDialog opens no second picker while one is on screen.
     */
    private DevicesDialog mDevicesDialog;
    /**
     * Remembered so that repeated out-of-space errors show only one confirm dialog at a time.
     */
    private ConfirmDialog mNoEnoughSpaceConfirmDialog;

    /**
     * Read from integer resources in onCreate; the two task limits are applied to the
     * DownloadManager on every doDownload call.
     */
    private static int mMaxDownloadTasks;
    private static int mMaxDownloadingTasks;
    /**
     * Count passed to the inactive-song query when out-of-space auto-deletion runs.
     */
    private static int mAutoDeleteLocalSongNumber;

    /**
     * Media key loaded once in onCreate; doDownload passes it only for DownloadMedia marked
     * encrypted and passes null otherwise.
     */
    protected String mSecretKey;
    /**
     * Numbers of media finished while this service lives; appended in onSuccess, passed to
     * getInactiveLocalSongs during auto-deletion and cleared in onDestroy.
     */
    private List<Integer> mDownloadSongNumbers;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "onCreate......");
        mContext = getApplicationContext();
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (mDownloadSongNumbers == null) {
            mDownloadSongNumbers = new ArrayList<>();
        }

        mMaxDownloadTasks = mContext.getResources().getInteger(R.integer.config_maxMediaDownloadTasks);
        mMaxDownloadingTasks = mContext.getResources().getInteger(R.integer.config_maxMediaDownloadingTasks);

        mAutoDeleteLocalSongNumber = mContext.getResources().getInteger(R.integer.config_autoDeleteLocalSongNumber);
        mSecretKey = MediaHelper.getInstance().getMediaSecretKey(mContext);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so callers reach this service only through startService with
        // one of the actions handled below.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system can deliver when it restarts a started service, is
        // ignored.
        if (intent != null) {
            // Each action carries its media as a Parcelable extra under its own key and converts
            // it to a DownloadMedia before the common path; a missing extra is dropped without any
            // message.
            if ("com.galralor.action.DOWNLOAD_SONG".equals(intent.getAction())) {
                Song song = intent.getParcelableExtra("song");
                LogUtils.debugOB(TAG, "Receive song: " + song);
                if (song != null) {
                    download(song.convertDownloadMedia());
                }
            } else if ("com.galralor.action.DOWNLOAD_MUSIC_SCORE".equals(intent.getAction())) {
                MusicScore musicScore = intent.getParcelableExtra("musicScore");
                LogUtils.debugOB(TAG, "Receive music score: " + musicScore);
                if (musicScore != null) {
                    download(musicScore.convertDownloadMedia());
                }
            } else if ("com.galralor.action.DOWNLOAD_IMAGE_SCORE".equals(intent.getAction())) {
                ImageScore imageScore = intent.getParcelableExtra("imageScore");
                LogUtils.debugOB(TAG, "Receive image score: " + imageScore);
                if (imageScore != null) {
                    download(imageScore.convertDownloadMedia());
                }
            } else if (ACTION_STOP_MEDIA_DOWNLOAD_SERVICE.equals(intent.getAction())) {
                // stopSelf leads to onDestroy, which disposes pending Rx work and shuts down the
                // DownloadManager.
                stopSelf();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Entry point for a new request. It rejects media without a number, asks the DownloadManager
     * whether the target file can be queued, and then checks that the download device is mounted
     * before startDownload runs. Every failure gives user feedback where listed and returns
     * without queuing anything.
     */
    private void download(DownloadMedia downloadMedia) {
        if (downloadMedia == null || downloadMedia.getNumber() == null) {
            LogUtils.error(TAG, "download error, meida is null");
            return;
        }

        // The manager is asked about the final target file path; each known failure code gets a
        // warning toast plus a matching spoken message.
        CheckResult checkResult = DownloadManager.getInstance(mContext)
                .checkTask(MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath());
        if (!checkResult.isOk()) {
            switch (checkResult.getCode()) {
                case CheckResult.CODE_NETWORK_UNCONNECTED:
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.c_msg_network_unconnected);
                    playTTS(getString(R.string.tts_download_failed_network_unconnected));
                    break;

                case CheckResult.CODE_BEYOND_MAX_TASK_COUNT:
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.c_msg_download_failed_beyond_max_task_count);
                    playTTS(getString(R.string.tts_download_failed_beyond_max_task_count));
                    break;

                case CheckResult.CODE_REPEAT_TASK:
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.c_msg_download_failed_repeat_task);
                    playTTS(getString(R.string.tts_download_failed_repeat_task));
                    break;

                // Any other failure code reaches the return below with no feedback at all.
                default:
                    break;
            }
            return;
        }

        // 检测下载设备是否挂载
        String savePath = MediaHelper.getInstance().getDownloadDevice(mContext);
        LogUtils.debug(TAG, "download device : " + savePath);
        // When the chosen device is not mounted, the request waits on the device picker, whose
        // dismiss listener resumes at startDownload and so skips the checkTask step above.
        if (!DeviceManager.isDeviceMounted(mContext, savePath)) {
            playTTS(getString(R.string.tts_download_failed_invalid_download_device));
            showDevicesDialog(downloadMedia);
            return;
        }

        startDownload(downloadMedia);
    }

    /**
     * Saves the request and builds its URL on an IO thread, then continues on the main thread. A
     * record that getDownloadMedia returns without an id is inserted; an existing one has its
     * stored status reset to 100 by number. Errors are only printed, and in that case no task is
     * created.
     */
    private void startDownload(DownloadMedia downloadMedia) {
        LogUtils.debugOB(TAG, "startDownload, downloadMedia: " + downloadMedia);
        mCompositeDisposable.add(MediaManager.getInstance()
                .getDownloadMedia(mContext, downloadMedia.getNumber())
                .doOnNext(findDownloadMedia -> {
                    LogUtils.debug(TAG, "startDownload, persist DownloadMedia : " + findDownloadMedia);
                    if (findDownloadMedia.getId() == null) {
                        // 表中不存在则插入
                        MediaManager.getInstance().saveDownloadMedia(mContext, downloadMedia);
                    } else {
                        MediaManager.getInstance().updateDownloadMediaStatus(mContext,
                                100, downloadMedia.getNumber());
                    }

                    // The URL is set on the same DownloadMedia object that the subscriber reads,
                    // so the emitted value s itself is not used.
                    String downloadUrl = getDownloadUrl(downloadMedia);
                    LogUtils.debug(TAG, "Download media url: " + downloadUrl);
                    downloadMedia.setUrl(downloadUrl);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // An empty URL comes from getDownloadUrl when no server host is configured or
                    // the media is none of the three kinds; no task is created then.
                    if (TextUtils.isEmpty(downloadMedia.getUrl())) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_download_task_error_song_url_empty);
                    } else {
                        doDownload(downloadMedia);
                    }
                }, throwable -> throwable.printStackTrace()));
    }

    /**
     * Builds a DownloadTask for this media and queues it. The task limits are reapplied to the
     * singleton manager on each call.
     */
    private void doDownload(DownloadMedia downloadMedia) {
        LogUtils.debug(TAG, "doDownload, downloadMedia: " + downloadMedia);
        String downloadDevice = MediaHelper.getInstance().getDownloadDevice(mContext);
        String statFs = null;
        Long thresholdSpace = null;
        // The space threshold depends on where the device path lives: a path under the primary
        // external storage directory uses the internal threshold resource, and any other path uses
        // the external one. Both resources are decimal strings, so a non-numeric value would throw
        // NumberFormatException. With an empty device path, statFs and thresholdSpace both stay
        // null.
        if (!TextUtils.isEmpty(downloadDevice)) {
            statFs = downloadDevice;
            if (statFs.startsWith(Environment.getExternalStorageDirectory().getPath())) { // 本机内存
                thresholdSpace = Long.parseLong(mContext.getResources()
                        .getString(R.string.config_internalDownloadMediaThresholdSpace));
            } else {
                thresholdSpace = Long.parseLong(mContext.getResources()
                        .getString(R.string.config_externalDownloadMediaThresholdSpace));
            }
        }
        LogUtils.debug(TAG, "statFs: " + statFs + ", thresholdSpace: " + thresholdSpace);

        IDownloadManager downloadManager = DownloadManager.getInstance(mContext)
                .setMaxTaskCount(mMaxDownloadTasks)
                .setMaxDownloadingTaskCount(mMaxDownloadingTasks);

        DownloadTask downloadTask;
        // Arguments in order: the URL, the final target file, the suffix used while the download
        // runs, the path and threshold computed above, the key for encrypted media only, a flag
        // that is true only for songs and music scores, and a callback bound to this media object.
        downloadTask = new DownloadTask(downloadMedia.getUrl(),
                MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia),
                ".temp", statFs, thresholdSpace,
                downloadMedia.isEncrypted() ? mSecretKey : null,
                downloadMedia.isSong() || downloadMedia.isMusicScore(),
                getDownloadCallBack(downloadMedia));
        downloadManager.download(downloadTask);
    }

    /**
     * Each task gets its own callback that closes over its DownloadMedia. The callback changes
     * that object's status and progress and posts it as an UpdateDownloadMediaEvent.
     */
    private DownloadCallBack<File> getDownloadCallBack(DownloadMedia downloadMedia) {
        return new DownloadCallBack<File>() {

            @Override
            public void onCheck(int result) {
                LogUtils.verbose(TAG, "onCheck, number = [" + downloadMedia.getNumber() + "], code = " + result);
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                LogUtils.verbose(TAG, "onPrepared, number = [" + downloadMedia.getNumber() + "]");
                // When the manager accepts the task, it shows and speaks the added-task message
                // and sets status 101.
                CustomToastManager.getInstance(mContext)
                        .showInfoToast(String.format(getString(R.string.msg_add_download_task), downloadMedia.getName()));
                playTTS(getString(R.string.tts_add_download_task, downloadMedia.getName()));
                downloadMedia.setStatus(101);
                updateDownloadMediaItem(downloadMedia);
            }

            @Override
            public void onStart(long total) {
                super.onStart(total);
                LogUtils.debug(TAG, "onStart, number = [" + downloadMedia.getNumber() + "], total = " + total);
                // Status becomes 102 once the transfer starts; total is only logged.
                downloadMedia.setStatus(102);
                updateDownloadMediaItem(downloadMedia);
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                downloadMedia.setProgress(progress);
                // Progress is always stored, but it is posted only for values below 10 or even
                // values: 3 posts, 11 does not, 12 does.
                if (progress < 10 || progress % 2 == 0) {
                    updateDownloadMediaItem(downloadMedia);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LogUtils.verbose(TAG, "onCancel, number = [" + downloadMedia.getNumber() + "]");
                // Cancel and stop both reset status to 100, the same value startDownload writes
                // for an existing record. The change is only posted and not saved.
                downloadMedia.setStatus(100);
                updateDownloadMediaItem(downloadMedia);
            }

            @Override
            public void onStop() {
                super.onStop();
                LogUtils.debug(TAG, "onStop, number = [" + downloadMedia.getNumber() + "]");
                downloadMedia.setStatus(100);
                updateDownloadMediaItem(downloadMedia);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                LogUtils.error(TAG, "onError, number = [" + downloadMedia.getNumber() + "], errorCode = " +
                        errorCode, throwable);
                // Out of space with auto-delete enabled: inactive local songs are removed and this
                // task is reloaded by its target path. With auto-delete disabled, every task is
                // cancelled and the user is asked what to do. This branch sets no error status and
                // does not call super.onError.
                if (errorCode == DownloadCallBack.ERROR_NO_ENOUGH_SPACE) {
                    if (CommonManager.getInstance(mContext).deleteSongsAutomaticallyEnabled()) {
                        deleteInactiveLocalSongsAndRedownload(MediaHelper.getInstance()
                                .getDownloadMediaTargetFile(mContext, downloadMedia).getPath());
                    } else {
                        DownloadManager.getInstance(mContext).cancelTasks();
                        showNoEnoughSpaceConfirmDialog(downloadMedia);
                    }
                } else {
                    // Other errors pick a toast by cause: FileNotFoundException gets the file-open
                    // text, an HttpException whose message contains 404 gets the not-found text,
                    // and everything else gets the generic error text.
                    if (throwable instanceof FileNotFoundException) {
                        CustomToastManager.getInstance(mContext)
                                .showErrorToast(String.format(getString(R.string.msg_download_task_error_file_open_failed), downloadMedia.getName()));
                    } else if (throwable instanceof HttpException) {
                        String errorMsg = ((HttpException) throwable).getMessage();
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("404")) {
                            CustomToastManager.getInstance(mContext)
                                    .showErrorToast(String.format(getString(R.string.msg_download_task_error_404), downloadMedia.getName()));
                        } else {
                            CustomToastManager.getInstance(mContext)
                                    .showErrorToast(String.format(getString(R.string.msg_download_task_error), downloadMedia.getName()));
                        }
                    } else {
                        CustomToastManager.getInstance(mContext)
                                .showErrorToast(String.format(getString(R.string.msg_download_task_error), downloadMedia.getName()));
                    }

                    playTTS(getString(R.string.tts_download_task_error, downloadMedia.getName()));
                    // Status 103 is both posted to listeners and written to storage. The other
                    // statuses in this callback are only posted.
                    downloadMedia.setStatus(103);
                    updateDownloadMediaItem(downloadMedia);
                    updateDownloadMediaStatus(downloadMedia);
                    super.onError(errorCode, throwable);
                }
            }

            @Override
            public void onSuccess(File result) {
                LogUtils.info(TAG, "onSuccess, number[" + downloadMedia.getNumber() + "][" + result.getPath() +
                        "] download successfully......");
                // The number is remembered before post-processing, so a later auto-deletion run
                // passes it along.
                if (mDownloadSongNumbers != null) {
                    mDownloadSongNumbers.add(downloadMedia.getNumber());
                }
                downloadMedia.setStatus(104);
                updateDownloadMediaItem(downloadMedia);
                // result is the file as the manager delivers it and may still end in .temp;
                // onDownloadSuccess does the rename.
                onDownloadSuccess(downloadMedia, result.getPath());
            }

        };
    }

    /**
     * Queries inactive local songs using mAutoDeleteLocalSongNumber and this session's downloaded
     * numbers, then deletes them on the IO thread. On the main thread it either reloads the task
     * at filePath or, if deletion returns false, shows a warning and cancels all tasks. Errors are
     * only logged and leave the task as it stood.
     */
    private void deleteInactiveLocalSongsAndRedownload(String filePath) {
        mCompositeDisposable.add(MediaManager.getInstance()
                .getInactiveLocalSongs(mContext, mAutoDeleteLocalSongNumber, mDownloadSongNumbers)
                .map(songs -> {
                    LogUtils.debugCollections(TAG, "Prepare to delte inactive local songs", songs);
                    return MediaManager.getInstance().deleteLocalMedias(mContext, songs, 1);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteResult -> {
                    LogUtils.debug(TAG, "Delete inactive local song's result: " + deleteResult);
                    if (deleteResult) {
                        DownloadManager.getInstance(mContext).reloadTask(filePath);
                    } else {
                        CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_delete_inactive_songs_error);
                        DownloadManager.getInstance(mContext).cancelTasks();
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "deleteInactiveLocalSongsAndRedownload error", throwable);
                }));
    }

    /**
     * Post-processes a finished file off the main thread and emits one boolean. The result is
     * false when the file is missing, the rename fails, an image score is not a zip or fails to
     * unzip, or the database update affects no rows.
     */
    private void onDownloadSuccess(DownloadMedia downloadMedia, String temporaryUrl) {
        mCompositeDisposable.add(Observable.create(emitter -> {
            boolean renameResult = false;

            // 下载完成后去掉 .temp 后缀
            File file = new File(temporaryUrl);
            if (file.exists()) {
                renameResult = true;
                // Example: a path ending 123.mp4.temp is renamed to the same path ending 123.mp4.
                // A file that does not end in .temp is used as it is, with renameResult true.
                if (temporaryUrl.endsWith(".temp")) {
                    File targetFile = new File(temporaryUrl.substring(0, temporaryUrl.indexOf(".temp")));
                    renameResult = file.renameTo(targetFile);
                    file = targetFile;
                }
            }

            boolean result = false;
            if (renameResult) {
                if (downloadMedia.isImageScore()) { // 图片谱解压缩
                    // Image scores arrive as a zip that is expanded into the directory holding it.
                    // The zip is deleted whatever the unzip result, so after a failed unzip no
                    // archive is left behind.
                    if (file.exists() && file.getName().endsWith("zip")) {
                        result = FileUtils.unzipFile(file, file.getParent());

                        LogUtils.debugOB(TAG, "Unzip file[" + file.getPath() + "] result: " + result);
                        boolean deleteResult = file.delete();
                        LogUtils.debug(TAG, "Delete dest file result: " + deleteResult);
                    }
                    // onDownloadMediaSuccess must report at least one affected row for the
                    // download to count as a success.
                    if (result) {
                        result = MediaManager.getInstance().onDownloadMediaSuccess(mContext, downloadMedia) > 0;
                    }
                } else {
                    result = MediaManager.getInstance().onDownloadMediaSuccess(mContext, downloadMedia) > 0;
                }
            }
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The cast holds because the emitter above only ever sends a Boolean.
                    if ((boolean) result) { // 更新成功
                        handleDownloadMedia(downloadMedia);
                    } else {
                        CustomToastManager.getInstance(mContext)
                                .showErrorToast(String.format(mContext.getString(R.string.msg_add_song_error),
                                        downloadMedia.getName()));
                    }

                    // The manager's task is addressed by its temporary path, so .temp is appended
                    // when the callback path lacks it. updateTask runs on both the success and the
                    // error path.
                    String taskPath = temporaryUrl;
                    if (!taskPath.endsWith(".temp")) {
                        taskPath += ".temp";
                    }

                    DownloadManager.getInstance(mContext).updateTask(taskPath);
                }, throwable -> {
                    LogUtils.error(TAG, "Failed to handle onDownloadSuccess", throwable);
                    String taskPath = temporaryUrl;
                    if (!taskPath.endsWith(".temp")) {
                        taskPath += ".temp";
                    }
                    DownloadManager.getInstance(mContext).updateTask(taskPath);
                }));

    }

    private void handleDownloadMedia(DownloadMedia downloadMedia) {
        if (downloadMedia.isSong()) {
            mCompositeDisposable.add(MediaManager.getInstance()
                    .getSongByNumber(mContext, downloadMedia.getNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(song -> {
                        if (song.isValid()) {
                            if (song.getCopyRight() != null && song.getCopyRight() <=
                                    MediaManager.getInstance().getSongCopyRightLevel(mContext)) {
                                RxBus.getInstance().post(new MediaEvent.LocalMediaAddedEvent(song));
                                demandMedia(song);
                            }
                        } else {
                            CustomToastManager.getInstance(mContext)
                                    .showErrorToast(String.format(mContext.getString(R.string.msg_add_song_error),
                                            downloadMedia.getName()));
                        }
                    }, throwable -> {
                        LogUtils.error(TAG, "Failed to handleDownloadMedia[song]", throwable);
                    }));
        }else if(downloadMedia.isMusicScore()){
            mCompositeDisposable.add(MediaManager.getInstance()
                    .getMusicScoreByNumber(mContext, downloadMedia.getNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(score -> {
                        if (score.isValid()) {
                            RxBus.getInstance().post(new MediaEvent.LocalMediaAddedEvent(score));
                            demandMedia(score);
                        } else {
                            CustomToastManager.getInstance(mContext)
                                    .showErrorToast(String.format(mContext.getString(R.string.msg_add_song_error),
                                            downloadMedia.getName()));
                        }
                    }, throwable -> {
                        LogUtils.error(TAG, "Failed to handleDownloadMedia[music score]", throwable);
                    }));
        } else if (downloadMedia.isImageScore()) {
            mCompositeDisposable.add(MediaManager.getInstance()
                    .getImageScoreByNumber(mContext, downloadMedia.getNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(score -> {
                        if (score.isValid()) {
                            RxBus.getInstance().post(new MediaEvent.LocalMediaAddedEvent(score));
                        } else {
                            CustomToastManager.getInstance(mContext)
                                    .showErrorToast(String.format(mContext.getString(R.string.msg_add_song_error),
                                            downloadMedia.getName()));
                        }
                    }, throwable -> {
                        LogUtils.error(TAG, "Failed to handleDownloadMedia[image score]", throwable);
                    }));
        }
    }

    private void demandMedia(Media media) {
        // When DemandMediaManager reports that the demand count check fails, only a warning toast
        // is shown and nothing is demanded.
        if (!DemandMediaManager.getInstance(mContext).checkDemandMediasCount()) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
            return;
        }
        mCompositeDisposable.add(Observable.create(emitter -> {
            // MediaManager.demandMedia runs on IO and its boolean result is checked on the main
            // thread; false shows an error toast and a thrown error is only logged.
            emitter.onNext(MediaManager.getInstance().demandMedia(mContext, media));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!(boolean) result) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "Demand song error.", throwable);
                }));

    }

    private void updateDownloadMediaItem(DownloadMedia downloadMedia) {
        // Only posts the current in-memory state; nothing is saved here.
        RxBus.getInstance().post(new MediaEvent.UpdateDownloadMediaEvent(downloadMedia));
    }

    private void updateDownloadMediaStatus(DownloadMedia downloadMedia) {
        // Writes the status by number on a plain background thread; only onError calls this, for
        // status 103, and any failure there is not reported.
        new Thread(() -> MediaManager.getInstance()
                .updateDownloadMediaStatus(mContext, downloadMedia.getStatus(), downloadMedia.getNumber())).start();
    }

    /**
     * 获取下载地址
     */
    private String getDownloadUrl(DownloadMedia downloadMedia) {
        LogUtils.debug(TAG, ">> start download media: " + downloadMedia);
        // Returns an empty string when the media is null or no host is configured; startDownload
        // treats that as an error.
        String url = "";
        if (downloadMedia == null) {
            return url;
        }

        String hostname = MediaHelper.getInstance().getDownloadMediaServeHost(mContext);
        LogUtils.debug(TAG, "Download song server host: " + hostname);
        if (TextUtils.isEmpty(hostname)) {
            return url;
        }

        String suffix = "";
        // The format is lowercased and used as the extension; with no format, the URL has no
        // extension.
        if (!TextUtils.isEmpty(downloadMedia.getFormat())) {
            suffix = "." + downloadMedia.getFormat().toLowerCase();
        }

        if (SystemPropertiesUtils.getBoolean("persist.sys.iktv.debug_1080p")) {
            url = "http://" + hostname + File.separator + "songs" + File.separator + downloadMedia.getNumber() + suffix;
        } else {
            if (downloadMedia.isSong()) {
                if (downloadMedia.getSongType() != null && 44 == downloadMedia.getSongType()) {
                    url = "http://" + hostname + File.separator + "songs" + File.separator + "720" + File.separator + downloadMedia.getNumber() + suffix;
                } else if (!TextUtils.isEmpty(downloadMedia.getSongEdition()) && downloadMedia.getSongEdition().contains("HD")) {
                    url = "http://" + hostname + File.separator + "songs" + File.separator + "720" + File.separator + downloadMedia.getNumber() + suffix;
                } else {
                    url = "http://" + hostname + File.separator + "songs" + File.separator + downloadMedia.getNumber() + suffix;
                }
            } else {
                if (downloadMedia.isMusicScore()) {
                    url = "http://" + hostname + File.separator + "scores/music" + File.separator + downloadMedia.getNumber() + suffix;
                } else if (downloadMedia.isImageScore()) {
                    url = "http://" + hostname + File.separator + "scores/image" + File.separator + downloadMedia.getNumber() + suffix;
                }
            }
        }
        return url;
    }

    private void playTTS(String content) {
        TTSManager.getInstance(mContext).playTTS(content);
    }

    private void showDevicesDialog(DownloadMedia downloadMedia) {
        // Only one picker is shown at a time; a second call while it is showing returns at once,
        // and that request is dropped.
        if (mDevicesDialog != null && mDevicesDialog.isShowing()) {
            return;
        }

        mDevicesDialog = new DevicesDialog(mContext, R.style.DevicesDialogStyle, getString(R.string.title_select_device_dialog),
                MediaHelper.getInstance().getDownloadDevice(mContext));
        Window window = mDevicesDialog.getWindow();
        if (window != null) {
            // TYPE_SYSTEM_ALERT lets a dialog appear from a Service, which has no activity window
            // of its own; the platform requires the overlay permission for it.
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // On dismiss, a non-empty selection becomes the new download device and the request
        // resumes at startDownload; an empty selection abandons the request.
        mDevicesDialog.setOnDismissListener(dialog -> {
            String selectedDevice = mDevicesDialog.getSelectedDevice();
            LogUtils.debug(TAG, "Selected Device is: " + selectedDevice);
            if (!TextUtils.isEmpty(selectedDevice)) {
                MediaHelper.getInstance().setDownloadDevice(mContext, selectedDevice);

                startDownload(downloadMedia);
            }
        });
        mDevicesDialog.show();
    }

    private void showNoEnoughSpaceConfirmDialog(DownloadMedia downloadMedia) {
        // Uses the same one-at-a-time guard as the picker; a media that fails while this dialog is
        // showing gets no dialog of its own.
        if (mNoEnoughSpaceConfirmDialog != null && mNoEnoughSpaceConfirmDialog.isShowing()) {
            return;
        }

        mNoEnoughSpaceConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle, ConfirmDialog.Theme.LIGHT,
                ConfirmDialog.MessageType.WARN, mContext.getString(R.string.no_enough_sapce_confirm_dialog_title),
                mContext.getString(R.string.no_enough_sapce_confirm_dialog_msg));
        Window window = mNoEnoughSpaceConfirmDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mNoEnoughSpaceConfirmDialog.setNegativeButtonText(mContext.getString(R.string.no_enough_sapce_confirm_dialog_negative_text));
        mNoEnoughSpaceConfirmDialog.setPositiveButtonText(mContext.getString(R.string.no_enough_sapce_confirm_dialog_positive_text));
        // The positive button opens the device picker, which restarts this media on the chosen
        // device. The negative button asks the UI to show the local media item with
        // KEY_ITEM_SHAKING set.
        mNoEnoughSpaceConfirmDialog.setPositiveClickListener(view -> showDevicesDialog(downloadMedia));
        mNoEnoughSpaceConfirmDialog.setNegativeClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(ItemConstants.KEY_ITEM_SHAKING, true);
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LOCAL_MEDIAS, bundle));
        });
        mNoEnoughSpaceConfirmDialog.show();
    }

    /**
     * Stops the service through onStartCommand rather than stopService. If the service was not
     * running, this starts it, runs onCreate, and then it stops itself.
     */
    public static void stop(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_STOP_MEDIA_DOWNLOAD_SERVICE);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");

        // Disposing first keeps pending Rx results from reaching callbacks that show toasts or
        // dialogs after the service is gone.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        // Also shuts down the shared DownloadManager, so tasks it holds do not outlive this
        // service.
        DownloadManager.getInstance(mContext).onDestroy();
        if (mDownloadSongNumbers != null) {
            mDownloadSongNumbers.clear();
        }
    }
}
