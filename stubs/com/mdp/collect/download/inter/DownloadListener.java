/*
 * Stand-in for com.mdp.collect's download listener (not served on Maven Central): told about one
 * FileDownloadUtils download, always on the main thread.
 */
package com.mdp.collect.download.inter;

public interface DownloadListener {

    /** progress is between 0 and 1. */
    void onDownloadProgress(float progress);

    void onDownloadFinished(String path);

    void onDownloadFailed();

    void onDownloadCancelled();
}
