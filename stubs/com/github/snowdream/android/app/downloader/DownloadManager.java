/*
 * Stand-in for the snowdream android downloader's DownloadManager (not served on Maven Central):
 * a(task, listener) adds a task, d(task, listener) runs it - an HTTP download (okhttp) on a
 * background thread into the task's path. The listener is told on the main thread: started,
 * progress in percent (only when the size is known), then finished or failed.
 */
package com.github.snowdream.android.app.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final List<DownloadTask> tasks = new ArrayList<>();

    public DownloadManager(Context context) {
    }

    /** Adds the task. */
    public <V> void a(final DownloadTask task, final DownloadListener<V, DownloadTask> listener) {
        synchronized (tasks) {
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(task);
                }
            });
        }
    }

    /** Starts the task. */
    public void d(final DownloadTask task, final DownloadListener<Integer, DownloadTask> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(listener, new Event() {
                    @Override
                    public void tell(DownloadListener<Integer, DownloadTask> l) {
                        l.a();
                    }
                });
                try {
                    download(task, listener);
                    post(listener, new Event() {
                        @Override
                        public void tell(DownloadListener<Integer, DownloadTask> l) {
                            l.d(task);
                            l.c();
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    post(listener, new Event() {
                        @Override
                        public void tell(DownloadListener<Integer, DownloadTask> l) {
                            l.a(e);
                            l.c();
                        }
                    });
                } finally {
                    synchronized (tasks) {
                        tasks.remove(task);
                    }
                }
            }
        }, "downloader").start();
    }

    private interface Event {
        void tell(DownloadListener<Integer, DownloadTask> listener);
    }

    private void post(final DownloadListener<Integer, DownloadTask> listener, final Event event) {
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    event.tell(listener);
                }
            });
        }
    }

    private void download(DownloadTask task, DownloadListener<Integer, DownloadTask> listener) throws IOException {
        if (task.getUrl() == null || task.g() == null) {
            throw new IOException("no URL or path set");
        }
        File target = new File(task.g());
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Response response = client.newCall(new Request.Builder().url(task.getUrl()).build()).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
        long total = response.body().contentLength();
        if (total > 0) {
            task.setSize(total);
        }
        InputStream in = response.body().byteStream();
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            out.flush();
                            post(listener, new Event() {
                                @Override
                                public void tell(DownloadListener<Integer, DownloadTask> l) {
                                    l.a(percent);
                                }
                            });
                        }
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
