/*
 * Holds the settings of one download, fixed when it is built, plus three volatile flags (status,
 * canceled, finished) that package-level code sets while the download runs, so each thread reads
 * the latest value without locking. getDownloadFile works out the file actually written from mFile
 * and the optional suffix. matches lets an id given as either of the two paths find the same task.
 */
package com.galralor.commons.http;

import java.io.File;

/**
 * One file to download. While downloading it is written to the file plus the temporary suffix
 * (the result handed to onSuccess); the task id is the file's path, with or without the suffix.
 */
public class DownloadTask {

    private final String mUrl;
    private final File mFile;
    private final String mTempSuffix;
    private final String mStatFs;
    /**
     * Boxed, so callers may pass null; the getter hands back exactly what was given.
     */
    private final Long mThresholdSpace;
    private final String mSecretKey;
    private final boolean mResumable;
    private final DownloadCallBack<File> mCallBack;

    /**
     * UNKNOW is the starting value until package code calls setStatus.
     */
    private volatile DownloadTaskStatus mStatus = DownloadTaskStatus.UNKNOW;
    private volatile boolean mCanceled;
    private volatile boolean mFinished;

    /**
     * @param tempSuffix     suffix of the file while it downloads; null writes the file itself
     * @param statFs         path of the storage whose free space is watched; null for no check
     * @param thresholdSpace bytes that must stay free on statFs after the download
     * @param secretKey      when given, the file starts with these (UTF-8) bytes, the media key
     *                       the players look for, followed by the content
     * @param resumable      continue a left-over temporary file with an HTTP Range request
     */
    public DownloadTask(String url, File file, String tempSuffix, String statFs, Long thresholdSpace,
                        String secretKey, boolean resumable, DownloadCallBack<File> callBack) {
        mUrl = url;
        mFile = file;
        mTempSuffix = tempSuffix;
        mStatFs = statFs;
        mThresholdSpace = thresholdSpace;
        mSecretKey = secretKey;
        mResumable = resumable;
        mCallBack = callBack;
    }

    /**
     * Same, writing the file itself: the older callers give a file already named with ".temp".
     */
    public DownloadTask(String url, File file, String statFs, Long thresholdSpace,
                        String secretKey, boolean resumable, DownloadCallBack<File> callBack) {
        // Passing null as tempSuffix makes getDownloadFile return the file itself, so bytes go
        // straight to the given path.
        this(url, file, null, statFs, thresholdSpace, secretKey, resumable, callBack);
    }

    public String getUrl() {
        return mUrl;
    }

    public File getFile() {
        return mFile;
    }

    /**
     * The file written while downloading.
     */
    public File getDownloadFile() {
        // Builds a new File on every call by plain string concatenation: /a/b.apk with suffix .tmp
        // gives /a/b.apk.tmp. No separator is added, so the suffix must carry its own dot.
        return mTempSuffix == null ? mFile : new File(mFile.getPath() + mTempSuffix);
    }

    public String getStatFs() {
        return mStatFs;
    }

    public Long getThresholdSpace() {
        return mThresholdSpace;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public boolean isResumable() {
        return mResumable;
    }

    public DownloadCallBack<File> getCallBack() {
        return mCallBack;
    }

    public boolean matches(String taskId) {
        // Paths are compared as stored, with no normalisation, and a null id never matches. With a
        // null suffix both checks test the same path.
        return taskId != null && (taskId.equals(mFile.getPath()) || taskId.equals(getDownloadFile().getPath()));
    }

    DownloadTaskStatus getStatus() {
        return mStatus;
    }

    void setStatus(DownloadTaskStatus status) {
        mStatus = status;
    }

    boolean isCanceled() {
        return mCanceled;
    }

    void setCanceled(boolean canceled) {
        mCanceled = canceled;
    }

    boolean isFinished() {
        return mFinished;
    }

    void setFinished(boolean finished) {
        mFinished = finished;
    }
}
