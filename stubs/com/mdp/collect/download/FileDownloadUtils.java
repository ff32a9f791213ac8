/*
 * Stand-in for com.mdp.collect's FileDownloadUtils (not served on Maven Central): downloads files
 * over HTTP (okhttp) into the download folder, one task after another on a background thread.
 * Listeners are told on the main thread.
 */
package com.mdp.collect.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.mdp.collect.download.inter.DownloadListener;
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

public class FileDownloadUtils {

    private static FileDownloadUtils instance;

    private final List<Task> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    private FileDownloadUtils() {
    }

    public static synchronized FileDownloadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadUtils();
        }
        return instance;
    }

    /** The folder downloads are saved in. */
    public static File getDownloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** Queues the download of url into the download folder under fileName; start() runs it. */
    public synchronized Task addTask(String url, String fileName) {
        Task task = new Task(url, new File(getDownloadDir(), fileName));
        pending.add(task);
        return task;
    }

    /** Starts the queued downloads. */
    public synchronized void start() {
        final List<Task> tasks = new ArrayList<>(pending);
        pending.clear();
        if (tasks.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Task task : tasks) {
                    runTask(task);
                }
            }
        }, "file-download").start();
    }

    private void runTask(final Task task) {
        try {
            download(task);
            final String path = task.file.getAbsolutePath();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (task.listener != null) {
                        task.listener.onDownloadFinished(path);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            task.file.delete();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (task.listener != null) {
                        task.listener.onDownloadFailed();
                    }
                }
            });
        }
    }

    private void download(final Task task) throws IOException {
        File dir = task.file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Response response = client.newCall(new Request.Builder().url(task.url).build()).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        try {
            OutputStream out = new FileOutputStream(task.file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent >= 0 && percent != lastPercent) {
                        lastPercent = percent;
                        final float progress = done / (float) total;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (task.listener != null) {
                                    task.listener.onDownloadProgress(progress);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** One queued download. */
    public static class Task {
        final String url;
        final File file;
        DownloadListener listener;

        Task(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Task setDownloadListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
