/*
 * DownloadManager posts each call through a main-thread Handler. An accepted task usually sees
 * onCheck, onPrepared, onStart and onProgress, ending with onSuccess, onError, onCancel or onStop;
 * a refused one sees onCheck with a non-OK code.
 */
package com.galralor.commons.http;

/**
 * Callbacks of one download task, all on the main thread. Every method does nothing by default.
 *
 * @param <T> the result, the downloaded file
 */
public abstract class DownloadCallBack<T> {

    /** Download failed: network, HTTP status, file. */
    public static final int ERROR_DOWNLOAD = 100;
    /** Not enough free space left on the target storage; the task waits for reloadTask. */
    public static final int ERROR_NO_ENOUGH_SPACE = 101;

    /**
     * Result of the check when the task is handed over: a CheckResult code.
     */
    public void onCheck(int code) {
    }

    /** The task is queued. */
    public void onPrepared() {
    }

    /** The transfer starts; total bytes of the file, -1 when unknown. */
    public void onStart(long total) {
    }

    /** Percent 0 to 100, each value once. */
    public void onProgress(int progress) {
    }

    /** The task was cancelled with cancelTasks. */
    public void onCancel() {
    }

    /** The task was stopped with stopDownload. */
    public void onStop() {
    }

    /**
     * code is ERROR_DOWNLOAD or ERROR_NO_ENOUGH_SPACE; the throwable is the exception that ended
     * the run.
     */
    public void onError(int code, Throwable throwable) {
    }

    public void onSuccess(T result) {
    }
}
