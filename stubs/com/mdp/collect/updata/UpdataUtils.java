/*
 * Stand-in for com.mdp.collect's UpdataUtils (not served on Maven Central): the "new version"
 * dialog. Its update button downloads the package over HTTP (okhttp) into the model's path with
 * a progress dialog and then asks the system to install it; its other button (exit for a forced
 * update, later otherwise) closes the dialog and calls the caller's listener.
 */
package com.mdp.collect.updata;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mdp.collect.updata.model.AppUpdataModel;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UpdataUtils {

    private UpdataUtils() {
    }

    public static Dialog a(final Activity activity, final AppUpdataModel model,
                           final DialogInterface.OnClickListener otherListener) {
        String title = "发现新版本" + (model.a != null ? " " + model.a : "");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(model.e != null ? model.e : "")
                .setCancelable(!model.f)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity, model);
                    }
                })
                .setNegativeButton(model.f ? "退出" : "以后再说", otherListener);
        return builder.create();
    }

    private static void download(final Activity activity, final AppUpdataModel model) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setTitle("正在下载" + (model.d != null ? " " + model.d : ""));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.show();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(model.c, new File(model.b), new ProgressListener() {
                        @Override
                        public void onProgress(final int percent) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    progress.setProgress(percent);
                                }
                            });
                        }
                    });
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            install(activity, file);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            Toast.makeText(activity, "下载失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private interface ProgressListener {
        void onProgress(int percent);
    }

    private static File fetch(String url, File target, ProgressListener listener) throws IOException {
        if (url == null || url.length() == 0) {
            throw new IOException("no download address");
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
        long total = response.body().contentLength();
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
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }

    private static void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "无法安装：" + apk.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
