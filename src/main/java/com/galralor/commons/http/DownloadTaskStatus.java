/*
 * Lists the three states a download task can report.
 */
package com.galralor.commons.http;

public enum DownloadTaskStatus {
    UNKNOW,
    DOWNLOADING,
    WAITING
}
