/*
 * Records logcat output to a file in the app's files directory and uploads it, driven by the
 * actions of start intents. A start-record action launches RecordLogThread, which appends each
 * non-empty logcat line to the file until the shared mStop flag is set by the upload action. The
 * thread then closes its streams and calls uploadLog, which sends the file as a multipart part to
 * a user-service base URL picked by probing hosts in order. On success or failure the file is
 * deleted and the service stops itself, and onDestroy disposes the request and exits the process.
 */
package com.galralor.iktv.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.config.ResponseCode;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.helper.IKTVUserService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * LogService
 * <p>
 * 日志记录及上传服务，该服务应该在子进程运行
 */
public class LogService extends Service {

    /**
     * These are matched in onStartCommand. A null intent or any other action does nothing and
     * leaves the service running.
     */
    public static final String ACTION_START_RECORD_LOG = "com.galralor.action.START_RECORD_LOG";
    public static final String ACTION_UPLOAD_LOG = "com.galralor.action.UPLOAD_LOG";
    public static final String ACTION_STOP_SERVICE = "com.galralor.action.STOP_LOG_SERVICE";

    private static final boolean DEBUG = false;
    private static final boolean DEBUG_RECORD_THREAD = false;
    private static final String TAG = LogService.class.getSimpleName();

    private Context mContext;
    private String mBaseUrl;
    /**
     * Only stopRecordLog sets this, and nothing clears it. A thread started after an upload
     * request therefore skips recording and goes straight to uploadLog.
     */
    private boolean mStop;
    /**
     * Holds only the latest thread. A second start action starts another thread appending to the
     * same file.
     */
    private Thread mRecordLogThread;

    private Disposable mUploadDisposable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.verbose(TAG, "onCreate......");

        mContext = getApplicationContext();
        // Empty means no base URL has been chosen yet. getIKTVUserServiceBaseUrl fills it on first
        // use, and onDestroy resets it.
        mBaseUrl = "";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_START_RECORD_LOG.equals(intent.getAction())) {
                String process = intent.getStringExtra(Constants.KEY_PROCESS);
                LogUtils.debug(TAG, "Process: " + process);
                startRecordLog(process);
            } else if (ACTION_UPLOAD_LOG.equals(intent.getAction())) {
                // The upload is not sent here. Setting the flag lets the record thread leave its
                // loop, close the file and call uploadLog itself, so the file is fully written
                // before it is sent.
                stopRecordLog();
            } else if (ACTION_STOP_SERVICE.equals(intent.getAction())) {
                // stopSelf leads to onDestroy, which ends the whole process.
                stopSelf();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始记录系统日志
     *
     * @param process 日志记录进程名字
     */
    private void startRecordLog(String process) {
        mRecordLogThread = new RecordLogThread(process);
        mRecordLogThread.start();
    }

    /**
     * 停止记录系统日志
     */
    private void stopRecordLog() {
        mStop = true;
    }

    private class RecordLogThread extends Thread {

        private String mCmd = "logcat";

        public RecordLogThread(String process) {
            LogUtils.debug(TAG, "Log cmd: " + mCmd);
        }

        @Override
        public void run() {
            super.run();
            BufferedReader br = null;
            BufferedWriter bw = null;

            try {
                Process p = Runtime.getRuntime().exec(mCmd);
                br = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                // The file is opened in append mode, so lines left from earlier runs that were
                // never uploaded stay in it.
                bw = new BufferedWriter(new FileWriter(getLogFile(), true));

                String line = null;
                // readLine blocks until logcat emits a line, so a stop request is only noticed
                // when the next line arrives.
                while (!mStop && (line = br.readLine()) != null) {
                    // This catches a stop set while readLine was blocked. The line just read is
                    // dropped and the writer flushed.
                    if (mStop) {
                        bw.flush();
                        break;
                    }
                    if (!TextUtils.isEmpty(line)) bw.write(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This runs after the finally block on every exit path, including an IOException from
            // starting logcat or opening the file, so an upload is tried whenever the thread ends.
            uploadLog();
        }
    }

    /**
     * 上传日志
     */
    private void uploadLog() {
        File file = getLogFile();
        // Returning here skips stopSelf, so the service keeps running.
        if (!file.exists()) {
            LogUtils.error(TAG, "Upload log error, log file does't exists");
            return;
        }

        String mac = DeviceUtils.getWritedMac(mContext, "");

        // 创建 RequestBody，用于封装构建 RequestBody
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part 和后端约定好 Key，这里的 partName 是 file
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // A non-empty MAC is put in front of the file name, so uploads from different devices get
        // distinct names, for example "<mac>-GalralorIKTV.log".
        if (!TextUtils.isEmpty(mac)) {
            part = MultipartBody.Part.createFormData("file", mac + "-" + file.getName(), requestBody);
        }
        // A final copy is needed because the lambda below captures it.
        final MultipartBody.Part uploadPart = part;

        // The base URL is resolved inside the Observable, so with subscribeOn(io) the host probing
        // runs off the calling thread, before the upload request is built.
        mUploadDisposable = Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(getIKTVUserServiceBaseUrl());
        }).flatMap((String baseUrl) -> {
            return ImprovedHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                    .uploadLog(uploadPart);
        }).subscribeOn(Schedulers.io())
                .subscribe((CommonResponse response) -> {
                    if (response == null) {
                        LogUtils.error(TAG, "doUploadLog, response is null.");
                    } else {
                        if (response.getStatusCode() == ResponseCode.ERROR) {
                            LogUtils.error(TAG, "doUploadLog, ResponseMessage = " + response.getMessage());
                        } else {
                            LogUtils.info(TAG, "Upload log success......");
                        }
                    }

                    // The file is deleted on every outcome, an error status or null response
                    // included, and stopSelf then triggers onDestroy.
                    boolean delete = file.delete();
                    LogUtils.debug(TAG, "Delete log file: " + delete);
                    stopSelf();
                }, (Throwable t) -> {
                    LogUtils.error(TAG, "doUploadLog error", t);
                    boolean delete = file.delete();
                    LogUtils.debug(TAG, "Delete log file: " + delete);
                    stopSelf();
                });
    }

    /**
     * 获取日志文件（位于应用私有目录）
     *
     * @return 日志文件
     */
    private File getLogFile() {
        return new File(getFilesDir(), Constants.LOG_FILE);
    }

    /**
     * 获取用户账号服务接口根地址
     *
     * @return 用户账号服务接口根地址
     */
    private String getIKTVUserServiceBaseUrl() {
        // A cached value skips the host checks, which run only on the first call after creation or
        // onDestroy.
        if (!TextUtils.isEmpty(mBaseUrl)) return mBaseUrl;

        // This is the default kept when no probed host is reachable. Hosts are checked in order
        // and the first reachable one wins.
        mBaseUrl = "http://user.ktv-primary.example/ktvuser/";

        // 默认优先第一个地址
        if (NetworkUtils.checkHost("user.ktv-primary.example")) {
            mBaseUrl = "http://user.ktv-primary.example/ktvuser/";
        } else if (NetworkUtils.checkHost("user.ktv-secondary.example")) {
            mBaseUrl = "http://user.ktv-secondary.example/ktvuser/";
        } else if (NetworkUtils.checkHost("user.ktv-backup.example")) {
            mBaseUrl = "http://user.ktv-backup.example/ktvuser/";
        }

        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);

        return mBaseUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.verbose(TAG, "onDestroy......");

        // Disposing cancels an upload still in flight, so its callbacks cannot run after
        // destruction.
        if (mUploadDisposable != null && !mUploadDisposable.isDisposed()) {
            mUploadDisposable.dispose();
        }

        mBaseUrl = "";

        LogUtils.info(TAG, "IKTV exit form log service......");
        // This terminates the hosting process after cleanup, ending any other component running in
        // that process as well.
        System.exit(0);
    }
}
