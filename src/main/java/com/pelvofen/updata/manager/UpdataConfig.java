/*
 * Keeps the application-wide download settings for updates. c returns the single instance,
 * UpdataManager stores the last checked link through setDownloadUrl, and j and l give the download
 * folder and that link.
 */
package com.pelvofen.updata.manager;

import android.content.Context;

import java.io.File;

/**
 * Where an update is downloaded from and to. One per application.
 */
public final class UpdataConfig {

    private static UpdataConfig instance;

    private final Context context;
    private String downloadUrl;

    private UpdataConfig(Context context) {
        // Only the application context is kept, so the shared instance does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The application's config.
     */
    public static synchronized UpdataConfig c(Context context) {
        if (instance == null) {
            instance = new UpdataConfig(context);
        }
        return instance;
    }

    /**
     * Folder the installer is downloaded into, ending with a separator (created if missing).
     */
    public String j() {
        File dir = context.getExternalFilesDir("download");
        // getExternalFilesDir gives null when shared storage is unavailable; the app's internal
        // files folder is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * URL the installer is downloaded from: the link of the last version check, or null.
     */
    public String l() {
        return downloadUrl;
    }

    void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
