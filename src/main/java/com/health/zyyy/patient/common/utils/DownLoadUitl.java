/*
 * Downloads the resource at a URL into a folder and returns the saved file, or null on any
 * failure. The file name comes from AdapterUtils.md5 of the URL plus an .amr suffix, so the same
 * URL always maps to the same file and a new download replaces the earlier copy. The input stream,
 * output stream and connection are closed in finally whatever the outcome.
 */
package com.health.zyyy.patient.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownLoadUitl {

    /**
     * When true, each stage of downloadFile is logged under TAG.
     */
    public static final boolean DEBUG = true;
    public static final String TAG = "DownLoadUitl";

    private DownLoadUitl() {
    }

    /**
     * 只做语音的下载
     *
     * @param target
     *            网络上面的地址URL
     * @param saveFolder
     *            文件保存的地址
     * @return 下载完成的文件，失败时返回null
     */
    public static File downloadFile(String target, File saveFolder) {

        HttpURLConnection connection = null;
        FileOutputStream fos = null;
        InputStream input = null;
        try {
            if (DEBUG) {
                Log.i(TAG, String.format("url:%s", target));
            }
            URL url = new URL(target);
            connection = (HttpURLConnection) url.openConnection();

            if (DEBUG) {
                Log.i(TAG, "<<<<<<<<<<<<<open connection");
            }

            // Connect and read each get a 20-second limit; a stall beyond either throws, and the
            // method returns null.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20 * 1000);
            connection.setInstanceFollowRedirects(true);
            // The request is made here, before the target file is touched, so a request that fails
            // leaves any earlier file in place.
            input = connection.getInputStream();

            String md5Filename = AdapterUtils.md5(target);
            File saveFile = new File(saveFolder, md5Filename + ".amr");
            // The old copy is removed so the stream below starts from an empty file.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            fos = new FileOutputStream(saveFile);
            AdapterUtils.copy(input, fos);
            if (DEBUG) {
                Log.i(TAG, ">>>>>>>>>>>>>>down load file end");
            }
            return saveFile;

        } catch (Throwable t) {
            if (DEBUG) {
                Log.i(TAG, "<<<<<<<<download exception");
            }
            return null;
        } finally {
            AdapterUtils.closeQuietly(input);
            AdapterUtils.closeQuietly(fos);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
