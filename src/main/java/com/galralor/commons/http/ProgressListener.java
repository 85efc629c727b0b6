/*
 * Callback reporting how much of a total has been processed.
 */
package com.galralor.commons.http;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
