/*
 * Runs as an Android started service that takes one song from each start intent, checks it with
 * the download manager and the chosen storage device, and downloads it to a local file. A song
 * passes through download, then startDownload, which stores or updates its database row and may
 * switch its URL to a reachable backup host on an I/O thread, then doDownload, which hands
 * DownloadManager a task with a callback. The callback posts status and progress on RxBus, and on
 * success renames the temporary file, registers the local song and orders it. All Rx subscriptions
 * share one CompositeDisposable that onDestroy disposes, and the resolved base URL and the list of
 * finished song numbers last until then.
 */
package com.galralor.iktv.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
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
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.DevicesDialog;
import com.galralor.iktv.entity.DownloadSong;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.OrderSongManager;
import com.galralor.iktv.helper.SongManager;
import com.galralor.iktv.helper.TTSManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲下载服务。
 */
public class SongDownloadService extends Service {

  private static final String TAG = "SongDownloadService";

  /**
   * Sent by stop() as an ordinary start intent; onStartCommand checks for it before reading any
   * song extras.
   */
  private static final String ACTION_STOP_SONG_DOWNLOAD_SERVICE =
          "com.galralor.action.STOP_SONG_DOWNLOAD_SERVICE";

  private Context mContext;
  private CompositeDisposable mCompositeDisposable;

  /* 歌曲下载连接的Base地址 */
  private String mBaseUrl;

  /**
   * Numbers of songs whose download succeeded in this service instance, filled in onSuccess and
   * passed to getInactiveLocalSongs when space runs out; cleared in onDestroy.
   */
  private List<Integer> mDownloadSongNumbers;

  /* 最大歌曲下载任务数 */
  private static int mMaxSongDownloadTasks;
  /* 同时进行的最大歌曲下载任务数 */
  private static int mMaxSongDownloadingTasks;

  private static final boolean DEBUG = false;
  private static final boolean DEBUG_PROGRESS = false;


  @Override
  public void onCreate() {
    super.onCreate();
    LogUtils.verbose(TAG, "onCreate......");

    mContext = getApplicationContext();
    // Both limits are static, so each new instance overwrites them; doDownload applies them to the
    // shared DownloadManager before every task.
    mMaxSongDownloadTasks = mContext.getResources().getInteger(R.integer.config_maxSongDownloadTasks);
    mMaxSongDownloadingTasks = mContext.getResources().getInteger(R.integer.config_maxSongDownloadingTasks);
    mCompositeDisposable = new CompositeDisposable();
    mDownloadSongNumbers = new ArrayList<>();
    mBaseUrl = null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    LogUtils.verbose(TAG, "onStartCommand......");

    // A null intent can arrive when the system restarts the service, because the inherited return
    // value is START_STICKY for modern targets; such a call does nothing.
    if (intent != null) {
      if (ACTION_STOP_SONG_DOWNLOAD_SERVICE.equals(intent.getAction())) {
        stopSelf();
      } else {
        // 传入Song时转换为DownloadSong，否则直接读取DownloadSong
        Song song = intent.getParcelableExtra("song");
        LogUtils.debug(TAG, "========== receive Song: " + song);
        DownloadSong downloadSong;
        // A "song" extra wins over "startdownload"; if neither is present, downloadSong is null
        // and download returns at once.
        if (song != null) {
          downloadSong = SongManager.getInstance(mContext).convertDownloadSong(song);
        } else {
          downloadSong = intent.getParcelableExtra("startdownload");
        }
        LogUtils.debug(TAG, "========== DownloadSong: " + downloadSong);
        download(downloadSong);
      }
    }

    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is driven only through start intents.
    return null;
  }

  /**
   * 开始下载歌曲的入口方法
   *
   * @param downloadSong
   */
  private void download(final DownloadSong downloadSong) {
    if (downloadSong == null) {
      return;
    }

    final String url = downloadSong.getUrl();
    if (TextUtils.isEmpty(url)) {
      return;
    }

    // Asks DownloadManager whether a task for this song's target file path may be added; the
    // result code picks one toast and spoken message, and any failing code not listed returns
    // silently.
    CheckResult checkResult = DownloadManager.getInstance(mContext).checkTask(
            SongManager.getInstance(mContext).getDownloadFile(downloadSong.getNumber()).getPath());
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
      }
      return;
    }

    String deviceRoot = SongManager.getInstance(mContext).getDownloadDevice();
    LogUtils.debug(TAG, "download device : " + deviceRoot);

    // With an unmounted device the song goes on only if the user picks a device in the dialog.
    if (DeviceManager.isDeviceMounted(mContext, deviceRoot)) {
      startDownload(downloadSong);
    } else {
      playTTS(getString(R.string.tts_download_failed_invalid_download_device));
      showDevicesDialog(downloadSong);
    }
  }

  private DevicesDialog mDevicesDialog;

  /**
   * 显示自定义的DeviceDialog用于选择下载设备
   *
   * @param downloadSong
   */
  private void showDevicesDialog(final DownloadSong downloadSong) {
    // Only one dialog at a time: a song arriving while it is open is dropped, not queued.
    if (mDevicesDialog != null && mDevicesDialog.isShowing()) {
      return;
    }

    mDevicesDialog = new DevicesDialog(mContext,
            R.style.DevicesDialogStyle,
            getString(R.string.title_select_device_dialog),
            SongManager.getInstance(mContext).getDownloadDevice()
    );

    Window window = mDevicesDialog.getWindow();
    if (window != null) {
      // A service has no activity window, so the dialog needs a system alert window type to be
      // shown.
      window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    // On dismissal a nonempty selection is saved as the download device and the pending song is
    // started; dismissing without a selection drops the song.
    mDevicesDialog.setOnDismissListener(dialog -> {
      String selectedDevice = mDevicesDialog.getSelectedDevice();
      LogUtils.debug(TAG, "Selected Device is: " + selectedDevice);
      if (!TextUtils.isEmpty(selectedDevice)) {
        SongManager.getInstance(mContext).setDownloadDevice(selectedDevice);
        startDownload(downloadSong);
      }
    });

    mDevicesDialog.show();
  }

  /**
   * 开始下载歌曲
   *
   * @param downloadSong
   */
  private void startDownload(final DownloadSong downloadSong) {
    // Looks up any stored row for this song number on an I/O thread, writes or updates it and
    // picks the host, and only then moves to the main thread for doDownload.
    final Disposable d = SongManager.getInstance(mContext)
        .getDownloadSong(downloadSong.getNumber())
        .doOnNext(downloadSong1 -> {
          LogUtils.debug(TAG, "startDownload, persist DownloadSong : "
              + downloadSong1);

          // A row with no id is not yet in the table, so the incoming song is saved; an existing
          // row has its status set to 100, the same status set on cancel and stop.
          if (downloadSong1.getId() == null) {
            SongManager.getInstance(mContext).saveDownloadSong(downloadSong);
          } else {
            // 若该歌曲已在DB表中，则更新目前状态
            SongManager.getInstance(mContext).updateDownloadSongStatus(100,
                downloadSong1.getNumber());
          }

          // Resolved here, off the main thread, because the first call probes hosts over the
          // network.
          String baseUrl = getDownloadSongBaseUrl();
          if ("http://songs-main.example/".equals(baseUrl)) {
            LogUtils.verbose(TAG, "Main host is working...");
          } else if ("http://songs-backup1.example/".equals(baseUrl)) {
            // For a backup host, everything from the first "songs" in the URL onward is kept and
            // put behind the backup base, so a URL ending in /x/songs/1.mp4 becomes the backup
            // base plus songs/1.mp4; a URL without "songs" is left as it is.
            String url = downloadSong.getUrl();
            if (!TextUtils.isEmpty(url) && url.contains("songs")) {
              url = "http://songs-backup1.example/" +
                  url.substring(url.indexOf("songs"));
              downloadSong.setUrl(url);
            }
          } else if ("http://songs-backup2.example/".equals(baseUrl)) {
            String url = downloadSong.getUrl();
            if (!TextUtils.isEmpty(url) && url.contains("songs")) {
              url = "http://songs-backup2.example/" +
                  url.substring(url.indexOf("songs"));
              downloadSong.setUrl(url);
            }
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(downloadSong1 -> {
          // The original downloadSong, with its URL possibly rewritten, is downloaded, not the
          // stored row emitted by the lookup.
          doDownload(downloadSong);
        }, Throwable::printStackTrace);
    mCompositeDisposable.add(d);
  }

  /**
   * 执行下载操作
   *
   * @param downloadSong
   */
  private void doDownload(final DownloadSong downloadSong) {
    // The chosen device path goes to the task as the place whose free space is checked, with a
    // minimum read from a string resource and parsed as a long.
    String statFs = SongManager.getInstance(mContext).getDownloadDevice();
    Long thresholdSpace = null;
    if (!TextUtils.isEmpty(statFs)) {
      // Paths under the primary external storage directory use the internal threshold; any other
      // device path uses the external one.
      if (statFs.startsWith(Environment.getExternalStorageDirectory().getPath())) {
        thresholdSpace = Long.parseLong(
            mContext.getResources().getString(R.string.config_internalSongDownloadThresholdSpace));
      } else {
        thresholdSpace = Long.parseLong(
            mContext.getResources().getString(R.string.config_externalSongDownloadThresholdSpace));
      }
    } else {
      // An empty device path becomes null, and thresholdSpace stays null with it.
      statFs = null;
    }

    LogUtils.debug(TAG, "statFs: " + statFs + ", thresholdSpace: " + thresholdSpace);
    DownloadManager.getInstance(mContext)
        .setMaxTaskCount(mMaxSongDownloadTasks)
        .setMaxDownloadingTaskCount(mMaxSongDownloadingTasks)
        .download(new DownloadTask(downloadSong.getUrl(),
            SongManager.getInstance(mContext).getDownloadFile(downloadSong.getNumber()),
            statFs,
            thresholdSpace,
            null,
            true,
            new DownloadCallBack<File>() {

              @Override
              public void onCheck(int code) {
                LogUtils.verbose(TAG, "onCheck, number = [" + downloadSong.getNumber() + "], code = " + code);
              }

              @Override
              public void onPrepared() {
                super.onPrepared();
                LogUtils.verbose(TAG, "onPrepared, number = [" + downloadSong.getNumber() + "]");
                CustomToastManager.getInstance(mContext).showInfoToast(
                    String.format(getString(R.string.msg_add_download_task), downloadSong.getName()));
                playTTS(getString(R.string.tts_add_download_task, downloadSong.getName()));
                // Status 101 is set when the task is prepared and 102 when it starts; each change
                // is only posted on RxBus, not written to the database.
                downloadSong.setStatus(101);
                updateDownloadSongItem(downloadSong);
              }

              @Override
              public void onStart(long current) {
                super.onStart(current);
                LogUtils.debug(TAG, "onStart, number = [" + downloadSong.getNumber() + "], total = " + current);
                downloadSong.setStatus(102);
                updateDownloadSongItem(downloadSong);
              }

              @Override
              public void onProgress(int progress) {
                super.onProgress(progress);
                downloadSong.setProgress(progress);
                // Posts are thinned: every value below 10 is posted, after that only even ones, so
                // 7 and 12 are posted but 11 is not.
                if (progress < 10 || progress % 2 == 0) {
                    // DownloadManager和DB分别维护进度条的显示
                    updateDownloadSongItem(downloadSong);
                }
              }

              @Override
              public void onCancel() {
                super.onCancel();
                LogUtils.verbose(TAG, "onCancel, number = [" + downloadSong.getNumber() + "]");
                downloadSong.setStatus(100);
                updateDownloadSongItem(downloadSong);
              }

              @Override
              public void onStop() {
                super.onStop();
                LogUtils.debug(TAG, "onStop, number = [" + downloadSong.getNumber() + "]");
                downloadSong.setStatus(100);
                updateDownloadSongItem(downloadSong);
              }

              @Override
              public void onError(int type, Throwable e) {
                LogUtils.error(TAG, "onError, number = [" + downloadSong.getNumber() + "]", e);
                // 101：存储空间不足
                if (type == DownloadCallBack.ERROR_NO_ENOUGH_SPACE) {
                  if (CommonManager.getInstance(mContext).deleteSongsAutomaticallyEnabled()) {
                    deleteInactiveLocalSongsAndRedownload(SongManager.getInstance(mContext)
                        .getDownloadFile(downloadSong.getNumber()).getPath());
                  } else {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_no_enough_space);
                    playTTS(getString(R.string.tts_download_failed_no_enough_space));
                    DownloadManager.getInstance(mContext).cancelTasks();
                  }
                } else {
                  CustomToastManager.getInstance(mContext).showWarnToast(
                      String.format(getString(R.string.msg_download_task_error), downloadSong.getName()));
                  playTTS(getString(R.string.tts_download_task_error, downloadSong.getName()));
                  // Other errors set status 103, post it, write it to the database on a separate
                  // thread, and then run the base handling.
                  downloadSong.setStatus(103);
                  updateDownloadSongItem(downloadSong);
                  updateDownloadSongStatus(downloadSong);
                  super.onError(type, e);
                }
              }

              @Override
              public void onSuccess(File result) {
                // Recorded before the rename, so the number is in the list passed to any later
                // space cleanup.
                if (mDownloadSongNumbers != null) {
                  mDownloadSongNumbers.add(downloadSong.getNumber());
                }
                LogUtils.info(TAG, "onSuccess, number["
                    + downloadSong.getNumber() + "]" + "[" + result.getPath()
                    + "] download successfully......");
                // Status 104 is posted before the file is renamed and registered, so it does not
                // wait for onDownloadCompletion.
                downloadSong.setStatus(104);
                updateDownloadSongItem(downloadSong);
                onDownloadCompletion(downloadSong, result.getPath());
              }
            }));
  }

  private void updateDownloadSongItem(DownloadSong downloadSong) {
    RxBus.getInstance().post(new SongEvent.UpdateDownloadSongEvent(downloadSong));
  }

  private void updateDownloadSongStatus(final DownloadSong downloadSong) {
    // A plain thread keeps the database write off the caller's thread; nothing waits for it or
    // reports a failure.
    new Thread(() -> SongManager.getInstance(mContext)
        .updateDownloadSongStatus(downloadSong.getStatus(), downloadSong.getNumber())).start();
  }

  /**
   * taskId is the song's download file path, the same key checkTask was given.
   */
  private void deleteInactiveLocalSongsAndRedownload(final String taskId) {
    // Fetches inactive local songs on an I/O thread, passing this instance's finished numbers,
    // deletes them, and on the main thread either reloads the failed task or, if deletion returns
    // false, cancels all tasks. An error is only logged and the task is left as it is.
    Disposable d = SongManager.getInstance(mContext).getInactiveLocalSongs(
        1,
        mDownloadSongNumbers
    ).map(localSongNumbers ->
            SongManager.getInstance(mContext).deleteLocalSongs(localSongNumbers)
    ).subscribeOn(
        Schedulers.io()
    ).observeOn(
        AndroidSchedulers.mainThread()
    ).subscribe(aBoolean -> {
          LogUtils.debug(TAG, "deleteInactiveLocalSongs's result： " + aBoolean);
          if (aBoolean) {
            DownloadManager.getInstance(mContext).reloadTask(taskId);
          } else {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_delete_inactive_songs_error);
            // 已无法删除歌曲，停止下载
            DownloadManager.getInstance(mContext).cancelTasks();
          }
        }, throwable -> LogUtils.error(TAG, "deleteInactiveLocalSongsAndRedownload error", throwable)
    );
    mCompositeDisposable.add(d);
  }

  private void onDownloadCompletion(final DownloadSong downloadSong, final String filePath) {
    // Runs the rename, database insert and song lookup on an I/O thread and emits exactly one
    // Song.
    Disposable d = Observable.create((ObservableOnSubscribe<Song>) e -> {
      boolean result = false;
      File file = new File(filePath);
      if (file.exists()) {
        /* 对文件做rename操作 */
        String newFilePath = filePath.substring(0, filePath.indexOf(".temp"));
        result = file.renameTo(new File(newFilePath));
      }

      if (result) {
        // A positive return from addLocalSong counts as success; zero or less skips the lookup.
        long lResult = SongManager.getInstance(mContext).addLocalSong(downloadSong.getNumber());
        result = lResult > 0;
      }

      Song song = null;
      if (result) {
        song = SongManager.getInstance(mContext).getSongByNumber(downloadSong.getNumber());
      }
      // RxJava 2 rejects null items, so a failure is sent as an empty Song for the subscriber's
      // isValid check.
      e.onNext(song != null ? song : new Song());
    }).subscribeOn(
        Schedulers.io()
    ).observeOn(
        AndroidSchedulers.mainThread()
    ).subscribe(song -> {
          if (song.isValid()) {
            // 歌曲版权等级高于设备允许的等级时，不加入本地歌曲
            if (song.getCopyRight() != null &&
                song.getCopyRight() > SongManager.getInstance(mContext).getSongCopyRightLevel()) {
              // Every outcome of this subscriber, errors included, ends with updateTask on the
              // file path, here or inside orderSong.
              DownloadManager.getInstance(mContext).updateTask(filePath);
            } else {
              RxBus.getInstance().post(new SongEvent.LocalSongAddedEvent(song));
              orderSong(downloadSong, filePath);
            }
          } else {
            CustomToastManager.getInstance(mContext).showErrorToast(
                String.format(mContext.getString(R.string.msg_add_song_error), downloadSong.getName()));
            DownloadManager.getInstance(mContext).updateTask(filePath);
          }
        }, throwable -> {
          LogUtils.error(TAG, "failed to addLocalSong", throwable);
          DownloadManager.getInstance(mContext).updateTask(filePath);
        }
    );
    mCompositeDisposable.add(d);
  }

  /**
   * 下载完歌曲后，将对应歌曲添加到已点列表中，更新下载任务
   *
   * @param downloadSong
   * @param filePath
   */
  private void orderSong(final DownloadSong downloadSong, final String filePath) {
    // When checkSongsCount returns false, the downloaded song is not ordered and only a warning is
    // shown.
    if (OrderSongManager.getInstance(mContext).checkSongsCount()) {
      Disposable d = SongManager.getInstance(mContext).orderSong(downloadSong)
          .subscribe(aBoolean -> {
                if (!aBoolean) {
                  CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                }

                // The task is updated whether ordering succeeds, fails or throws.
                DownloadManager.getInstance(mContext).updateTask(filePath);
              }, throwable -> {
                LogUtils.error(TAG, "failed to orderSong", throwable);
                DownloadManager.getInstance(mContext).updateTask(filePath);
              }
          );
      mCompositeDisposable.add(d);
    } else {
      CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
      DownloadManager.getInstance(mContext).updateTask(filePath);
    }
  }

  private String getDownloadSongBaseUrl() {
    // The first resolved URL is cached for the life of the instance; onDestroy clears it, so a new
    // instance probes again.
    if (!TextUtils.isEmpty(mBaseUrl)) {
      return mBaseUrl;
    }
    // The main host is the default and is kept when no host passes checkHost; hosts are tried in
    // order: main, first backup, second backup.
    mBaseUrl = "http://songs-main.example/";

    if (NetworkUtils.checkHost("songs-main.example")) {
      mBaseUrl = "http://songs-main.example/";
    } else if (NetworkUtils.checkHost("songs-backup1.example")) {
      mBaseUrl = "http://songs-backup1.example/";
    } else if (NetworkUtils.checkHost("songs-backup2.example")) {
      mBaseUrl = "http://songs-backup2.example/";
    }
    LogUtils.verbose(TAG, "The final download song base url is : " + mBaseUrl);
    return mBaseUrl;
  }

  /**
   * 停止服务的方法
   *
   * @param context
   */
  public static void stop(Context context) {
    // The stop request goes through startService, so a service that is not running is created and
    // then stopped in onStartCommand.
    Intent intent = new Intent();
    intent.setPackage(context.getPackageName());
    intent.setAction(ACTION_STOP_SONG_DOWNLOAD_SERVICE);
    intent.setPackage(context.getPackageName());
    context.startService(intent);
  }

  private void playTTS(String tts) {
    TTSManager.getInstance(mContext).playTTS(tts);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogUtils.verbose(TAG, "onDestroy......");

    // Disposing cancels pending lookups, cleanups and completion chains; a completion chain cut
    // off here never reaches updateTask.
    if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
      mCompositeDisposable.dispose();
    }
    // The shared DownloadManager is torn down along with the service.
    DownloadManager.getInstance(mContext).onDestroy();

    if (mDownloadSongNumbers != null) {
      mDownloadSongNumbers.clear();
    }

    mBaseUrl = null;
  }
}
