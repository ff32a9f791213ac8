/*
 * Holds the shared settings for update checking and downloading. buildRequestData builds the
 * version check request from the package info. appName is process-wide static state: setAppName
 * changes it, and getAppName reads it with a default. The download folder comes from
 * AppWapLinkConfig.storageDirName. getApkFile scans that folder on external storage for the most
 * recently modified .apk.
 */
package com.lanbevo.waplink.updata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lanbevo.waplink.a.AppWapLinkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 版本更新的常量与参数
 */
public final class UpdataConstant {

    /** 版本检查的接口名 */
    public static final String API_NAME = "api.waplink.version.check";

    /** 安装包文件名的前缀（下载时设置），未设置时为 "app" */
    private static String appName;

    private UpdataConstant() {
    }

    /**
     * 版本检查的请求参数 {"api_name", "app_type":"android", "package", "version"(当前版本名)}
     */
    public static JSONObject buildRequestData(Context context) {
        // A JSONException is only printed, so the object returned may be partly filled.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_name", API_NAME);
            jsonObject.put("app_type", "android");
            jsonObject.put("package", context.getPackageName());
            jsonObject.put("version", getVersionName(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static String getVersionName(Context context) {
        try {
            // If the package is not found, the version is sent as an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName() {
        // Falls back to "app" until setAppName is called with a non-null name. Passing null
        // restores the fallback.
        return appName == null ? "app" : appName;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    /**
     * 安装包的下载目录（外部存储下的相对路径）
     */
    public static String getDownloadDirName() {
        // Relative to external storage: storageDirName joined with "download" by the platform path
        // separator.
        return AppWapLinkConfig.storageDirName + File.separator + "download";
    }

    /**
     * 下载目录中最新的安装包，没有时为 null
     */
    public static File getApkFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), getDownloadDirName());
        // listFiles returns null when the folder is missing or cannot be read. The method then
        // returns null.
        File[] files = dir.listFiles();
        File apk = null;
        if (files != null) {
            for (File file : files) {
                // Keeps the .apk with the newest modification time. Because the comparison is
                // strict, a tie keeps the file listed first.
                if (file.isFile() && file.getName().endsWith(".apk")
                        && (apk == null || file.lastModified() > apk.lastModified())) {
                    apk = file;
                }
            }
        }
        return apk;
    }
}
