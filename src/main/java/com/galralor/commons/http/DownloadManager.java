/*
 * A singleton keeps every task in mTasks and moves it between WAITING, DOWNLOADING and UNKNOW
 * under the object's lock. download checks and queues a task. schedule runs after every change and
 * starts waiting tasks, in list order, on the io scheduler until mMaxDownloadingTaskCount are
 * running. run streams the response into the task's file and ends in onFinished, onFailed or
 * onNoEnoughSpace; each updates state, posts the callback and schedules again.
 */
package com.galralor.commons.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.galralor.commons.entity.CheckResult;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Download queue: tasks wait until one of the downloading slots is free, then are fetched over
 * HTTP on an io thread. Callbacks arrive on the main thread. A task is known by its file's path;
 * after onSuccess it stays listed until the caller is done with the file and calls updateTask.
 */
public class DownloadManager implements IDownloadManager {

    private static final String TAG = DownloadManager.class.getSimpleName();

    /** getTaskStatus: no such task, or not queued or running */
    public static final int STATUS_NONE = 100;
    public static final int STATUS_WAITING = 101;
    public static final int STATUS_DOWNLOADING = 102;

    private static final int BUFFER_SIZE = 8192;

    private static volatile DownloadManager mInstance;

    private final Context mContext;

    /**
     * Every callback goes through this Handler, so callbacks run on the main thread in posting
     * order.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final DownloadService mService;

    /**
     * Holds queued, running, finished-but-not-yet-released and space-stopped tasks; guarded by
     * this object's lock.
     */
    private final List<DownloadTask> mTasks = new ArrayList<>();

    /**
     * Limit on unfinished tasks, checked only when a task is added; lowering it does not drop
     * tasks already listed.
     */
    private int mMaxTaskCount = Integer.MAX_VALUE;

    private int mMaxDownloadingTaskCount = 1;

    interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url, @Header("Range") String range);
    }

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Retrofit needs a base URL, but @Url passes each task's full URL, which replaces it. No
        // converter is set, since only a raw ResponseBody is returned.
        mService = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build())
                .build()
                .create(DownloadService.class);
    }

    public static DownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public synchronized IDownloadManager setMaxTaskCount(int maxTaskCount) {
        mMaxTaskCount = maxTaskCount;
        return this;
    }

    @Override
    public synchronized IDownloadManager setMaxDownloadingTaskCount(int maxDownloadingTaskCount) {
        mMaxDownloadingTaskCount = maxDownloadingTaskCount;
        schedule();
        return this;
    }

    /**
     * STATUS_WAITING, STATUS_DOWNLOADING or STATUS_NONE; never null.
     */
    @Override
    public synchronized Integer getTaskStatus(String taskId) {
        DownloadTask task = findTask(taskId);
        if (task == null) {
            return STATUS_NONE;
        }
        // A finished task and a space-stopped task are both UNKNOW, so both report STATUS_NONE.
        switch (task.getStatus()) {
            case WAITING:
                return STATUS_WAITING;
            case DOWNLOADING:
                return STATUS_DOWNLOADING;
            default:
                return STATUS_NONE;
        }
    }

    public synchronized boolean isDownloading(String taskId) {
        DownloadTask task = findTask(taskId);
        return task != null && task.getStatus() != DownloadTaskStatus.UNKNOW;
    }

    /**
     * Whether any task is queued or running.
     */
    public synchronized boolean isDownloading() {
        for (DownloadTask task : mTasks) {
            if (task.getStatus() != DownloadTaskStatus.UNKNOW) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized CheckResult checkTask(String taskId) {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            return new CheckResult(CheckResult.CODE_NETWORK_UNCONNECTED);
        }
        // A finished task still in the list counts as a repeat until updateTask removes it, so its
        // file cannot be downloaded again before that.
        if (findTask(taskId) != null) {
            return new CheckResult(CheckResult.CODE_REPEAT_TASK);
        }
        int count = 0;
        for (DownloadTask task : mTasks) {
            // Finished tasks do not count toward the limit: with mMaxTaskCount 3 and three
            // unfinished tasks, a fourth gets CODE_BEYOND_MAX_TASK_COUNT.
            if (!task.isFinished()) {
                count++;
            }
        }
        if (count >= mMaxTaskCount) {
            return new CheckResult(CheckResult.CODE_BEYOND_MAX_TASK_COUNT);
        }
        return new CheckResult(CheckResult.CODE_OK);
    }

    @Override
    public synchronized void download(DownloadTask task) {
        CheckResult checkResult = checkTask(task.getFile().getPath());
        // onCheck is posted before the refusal check, so the caller always learns the code.
        post(() -> task.getCallBack().onCheck(checkResult.getCode()));
        if (!checkResult.isOk()) {
            LogUtils.warn(TAG, "Refused download task " + task.getFile() + ", code " + checkResult.getCode());
            return;
        }
        task.setStatus(DownloadTaskStatus.WAITING);
        mTasks.add(task);
        post(() -> task.getCallBack().onPrepared());
        schedule();
    }

    /**
     * Queues again a task that stopped for lack of space.
     */
    @Override
    public synchronized void reloadTask(String taskId) {
        DownloadTask task = findTask(taskId);
        // Only a task that is still listed, unfinished and UNKNOW qualifies. In this class that
        // means one stopped by onNoEnoughSpace, since failed, cancelled and stopped tasks leave
        // the list.
        if (task == null || task.isFinished() || task.getStatus() != DownloadTaskStatus.UNKNOW) {
            return;
        }
        // Clears the flag so the new run's results are not dropped by onFinished or onFailed.
        task.setCanceled(false);
        task.setStatus(DownloadTaskStatus.WAITING);
        schedule();
    }

    /**
     * The caller is done with the downloaded file: the task leaves the list.
     */
    @Override
    public synchronized void updateTask(String taskId) {
        DownloadTask task = findTask(taskId);
        if (task != null && task.isFinished()) {
            mTasks.remove(task);
        }
        schedule();
    }

    @Override
    public synchronized List<DownloadTask> getTasks() {
        return new ArrayList<>(mTasks);
    }

    @Override
    public synchronized void cancelTasks() {
        // A null id means every unfinished task; finished ones stay listed for updateTask.
        for (DownloadTask task : removeUnfinished(null)) {
            post(() -> task.getCallBack().onCancel());
        }
    }

    @Override
    public synchronized void stopDownload() {
        // Unlike stopDownload(taskId), no schedule follows; once every unfinished task is removed
        // there is nothing left to start.
        for (DownloadTask task : removeUnfinished(null)) {
            post(() -> task.getCallBack().onStop());
        }
    }

    @Override
    public synchronized void stopDownload(String taskId) {
        for (DownloadTask task : removeUnfinished(taskId)) {
            post(() -> task.getCallBack().onStop());
        }
        schedule();
    }

    /**
     * Stops every task; the owner service is going away.
     */
    public synchronized void onDestroy() {
        stopDownload();
        mTasks.clear();
    }

    private List<DownloadTask> removeUnfinished(String taskId) {
        List<DownloadTask> removed = new ArrayList<>();
        Iterator<DownloadTask> iterator = mTasks.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            if (!task.isFinished() && (taskId == null || task.matches(taskId))) {
                // Set before removal, so a run still in progress sees the flag and ends without a
                // further callback from onFinished, onFailed or onNoEnoughSpace.
                task.setCanceled(true);
                task.setStatus(DownloadTaskStatus.UNKNOW);
                iterator.remove();
                removed.add(task);
            }
        }
        return removed;
    }

    private DownloadTask findTask(String taskId) {
        for (DownloadTask task : mTasks) {
            if (task.matches(taskId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Reentrant, because it is called from synchronized methods. Example: with a limit of 2, the
     * list [DOWNLOADING, WAITING, WAITING] starts only the second task.
     */
    private synchronized void schedule() {
        int downloading = 0;
        for (DownloadTask task : mTasks) {
            if (task.getStatus() == DownloadTaskStatus.DOWNLOADING) {
                downloading++;
            }
        }
        for (DownloadTask task : mTasks) {
            if (downloading >= mMaxDownloadingTaskCount) {
                break;
            }
            if (task.getStatus() == DownloadTaskStatus.WAITING) {
                task.setStatus(DownloadTaskStatus.DOWNLOADING);
                downloading++;
                // The status is set before the io thread starts, so a second schedule call cannot
                // start the same task twice.
                Schedulers.io().scheduleDirect(() -> run(task));
            }
        }
    }

    /**
     * Runs on an io thread without the lock. It reads the task's fields and canceled flag, and
     * hands every state change to the synchronized onFinished, onFailed or onNoEnoughSpace.
     */
    private void run(DownloadTask task) {
        DownloadCallBack<File> callBack = task.getCallBack();
        File target = task.getDownloadFile();
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create directory " + parent);
            }
            // When a secret key is set, its UTF-8 bytes are written at the start of a fresh file,
            // ahead of the content.
            byte[] key = task.getSecretKey() == null ? null : task.getSecretKey().getBytes(StandardCharsets.UTF_8);
            int keyLength = key == null ? 0 : key.length;
            // Bytes of content already there from an earlier, interrupted run
            long offset = task.isResumable() && target.exists() ? target.length() - keyLength : 0;
            // The key prefix is not content, so a resumable file of 10,000 bytes with a 16-byte
            // key resumes at 9,984. A file shorter than its key gives a negative offset, which is
            // reset to 0.
            if (offset < 0) {
                offset = 0;
            }

            Response<ResponseBody> response = mService.download(task.getUrl(),
                    offset > 0 ? "bytes=" + offset + "-" : null).execute();
            if (!response.isSuccessful()) {
                // Any non-2xx status becomes an HttpException and so ends in onFailed with
                // ERROR_DOWNLOAD.
                throw new HttpException(response);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("Empty response for " + task.getUrl());
            }
            // Appends only when the server answered 206. Any other success sent the whole file,
            // which is then rewritten from the start, key included.
            boolean append = offset > 0 && response.code() == 206;
            if (!append) {
                offset = 0;
            }
            long length = body.contentLength();
            // Total counts the bytes already on disk plus this response: 9,984 resumed plus 5,000
            // sent gives 14,984. An unknown length gives -1, and then no progress is posted.
            long total = length < 0 ? -1 : offset + length;

            if (task.getStatFs() != null && task.getThresholdSpace() != null) {
                long available = new StatFs(task.getStatFs()).getAvailableBytes();
                // An unknown length counts as 0. Example: 500 MB free, 450 MB still to come and a
                // 100 MB threshold leaves 50 MB, which is below the threshold, so the task stops.
                if (available - Math.max(length, 0) < task.getThresholdSpace()) {
                    body.close();
                    onNoEnoughSpace(task, available);
                    return;
                }
            }

            // A task cancelled while the request was in flight closes the body and ends without a
            // callback.
            if (task.isCanceled()) {
                body.close();
                return;
            }
            post(() -> callBack.onStart(total));

            long done = offset;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
                if (!append && key != null) {
                    out.write(key);
                }
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (task.isCanceled()) {
                        // Leaves through try-with-resources, which closes both streams, and skips
                        // onFinished; the partial file stays on disk.
                        return;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // Percent of the total, truncated: 11,984 of 14,984 bytes gives 79.
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(() -> callBack.onProgress(progress));
                        }
                    }
                }
            }
            onFinished(task, target);
        } catch (Exception e) {
            onFailed(task, e);
        }
    }

    private synchronized void onNoEnoughSpace(DownloadTask task, long available) {
        // A task cancelled meanwhile was already removed and its caller notified, so nothing more
        // is posted.
        if (task.isCanceled()) {
            return;
        }
        LogUtils.warn(TAG, "No enough space on " + task.getStatFs() + ": " + available);
        // The task stays listed so that reloadTask can start it again once space was freed
        task.setStatus(DownloadTaskStatus.UNKNOW);
        post(() -> task.getCallBack().onError(DownloadCallBack.ERROR_NO_ENOUGH_SPACE,
                new IOException("No enough space on " + task.getStatFs())));
        schedule();
    }

    private synchronized void onFinished(DownloadTask task, File result) {
        if (task.isCanceled()) {
            return;
        }
        // Finished and UNKNOW: the task no longer takes a download slot but stays in the list,
        // blocking a repeat download, until updateTask.
        task.setFinished(true);
        task.setStatus(DownloadTaskStatus.UNKNOW);
        post(() -> task.getCallBack().onSuccess(result));
        schedule();
    }

    private synchronized void onFailed(DownloadTask task, Exception e) {
        if (task.isCanceled()) {
            return;
        }
        LogUtils.error(TAG, "Download failed: " + task.getUrl(), e);
        task.setStatus(DownloadTaskStatus.UNKNOW);
        // A failed task leaves the list at once, so reloadTask cannot restart it; a new download
        // call is needed.
        mTasks.remove(task);
        post(() -> task.getCallBack().onError(DownloadCallBack.ERROR_DOWNLOAD, e));
        schedule();
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
