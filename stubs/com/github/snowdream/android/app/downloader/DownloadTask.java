/*
 * Stand-in for the snowdream android downloader's DownloadTask (not served on Maven Central): one
 * download - its URL, the path it is saved to and, once known, its size.
 */
package com.github.snowdream.android.app.downloader;

import android.content.Context;

public class DownloadTask {

    private String url;
    private String path;
    private volatile long size;

    public DownloadTask(Context context) {
    }

    /** Sets the URL to download. */
    public void d(String url) {
        this.url = url;
    }

    /** Sets the path to save to. */
    public void c(String path) {
        this.path = path;
    }

    /** The path the download is saved to. */
    public String g() {
        return path;
    }

    /** The size of the download in bytes, 0 until the server has told it. */
    public long h() {
        return size;
    }

    String getUrl() {
        return url;
    }

    void setSize(long size) {
        this.size = size;
    }
}
