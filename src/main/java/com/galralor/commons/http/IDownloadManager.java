/*
 * Contract for a manager that queues download tasks, caps both total and concurrently downloading
 * tasks, and lets callers query, check, reload, update, cancel or stop tasks by id.
 */
package com.galralor.commons.http;

import com.galralor.commons.entity.CheckResult;

import java.util.List;

public interface IDownloadManager {

    IDownloadManager setMaxTaskCount(int maxTaskCount);

    IDownloadManager setMaxDownloadingTaskCount(int maxDownloadingTaskCount);

    Integer getTaskStatus(String taskId);

    void download(DownloadTask task);

    void reloadTask(String taskId);

    void updateTask(String taskId);

    CheckResult checkTask(String taskId);

    List<DownloadTask> getTasks();

    void cancelTasks();

    void stopDownload();

    void stopDownload(String taskId);
}
