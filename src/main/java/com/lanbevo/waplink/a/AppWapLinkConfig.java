/*
 * Holds app-wide UI and URL settings as a lazily created singleton that wraps a ConfigBuilder,
 * plus static switches and storage paths. The first getInstance call decides which builder is
 * used, and every instance getter reads from that builder. init copies the patient flag into
 * ManagerConstant, turns off Bugly crash reporting and, unless verboseLog is set, turns off TIM
 * SDK logging. setVerboseLog therefore has to be called before init for those logs to stay on. The
 * storage paths are rebuilt on every call from the external storage root and storageDirName.
 */
package com.lanbevo.waplink.a;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.lanbevo.waplink.widget.InterHosHeader;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.bugly.imsdk.crashreport.CrashReport;
import com.tencent.qcloud.sdk.ManagerConstant;

import java.io.File;

/**
 * App设置中心
 */
public class AppWapLinkConfig {

    private static AppWapLinkConfig instance;

    public static final long TIMEOUT_MS = 3000;

    public static final String INTERNET_HOSPITAL_NAME = "InternetHospital";

    /**
     * 存储目录名
     */
    public static String storageDirName = "com.lanbevo.waplink";

    /**
     * 调试模式开关
     */
    public static boolean verboseLog = false;

    /**
     * 配置
     */
    ConfigBuilder configBuilder;

    /**
     * 获取单例，未初始化时使用默认配置
     */
    public static AppWapLinkConfig getInstance() {
        // Passing null means defaults are used only if no instance exists yet; otherwise the
        // existing one is returned.
        return getInstance(null);
    }


    /**
     * 获取单例
     *
     * @param builder 第一次创建时使用的配置，为null时使用默认配置
     */
    public static AppWapLinkConfig getInstance(ConfigBuilder builder) {
        // The outer check skips locking once the instance exists, and the inner check inside the
        // lock stops two threads from each constructing one.
        if (instance == null) {
            synchronized (AppWapLinkConfig.class) {
                if (instance == null) {
                    // Only the builder given on this first call takes effect; builders passed
                    // later are ignored.
                    instance = new AppWapLinkConfig(builder);
                }
            }
        }

        return instance;
    }


    /**
     * @param builder 配置
     */
    private AppWapLinkConfig(ConfigBuilder builder) {
        // A null builder falls back to a fresh ConfigBuilder, so the getters below always have an
        // object to read from.
        if (builder == null) {
            configBuilder = new ConfigBuilder();
        } else {
            configBuilder = builder;
        }
    }


    /**
     * 控制log开关
     *
     * @param verbose 开启才能显示打印出来的log
     */
    public static void setVerboseLog(boolean verbose) {
        // Read only when applySdkConfig runs, so setting it to true after init does not turn TIM
        // logging back on.
        verboseLog = verbose;
    }


    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param isPatient 是否采用患者端模式
     */
    public static void init(Context context, boolean isPatient) {
        applySdkConfig(isPatient, false);
    }


    /**
     * ImSDK设置
     *
     * @param isPatient 是否采用患者端模式
     */
    private static void applySdkConfig(boolean isPatient, boolean enableIM) {
        // A static flag, so the mode applies to everything in the process that reads
        // ManagerConstant.
        ManagerConstant.IS_PATIENT = isPatient;
        /*设置BuglySDK,crash开关关闭*/
        CrashReport.enableBugly(false);
        CrashReport.closeNativeReport(); //关闭Native崩溃上报
        CrashReport.closeCrashReport(); //关闭Java崩溃上报
        /*如果没有开启Log就关闭TimSDK的log开关*/
        if (!verboseLog) {
            // Both the log level and log printing are switched off when verbose logging is
            // disabled.
            TIMManager.getInstance().setLogLevel(TIMLogLevel.OFF);
            TIMManager.getInstance().setLogPrintEnable(false);
        }
    }

    public ConfigBuilder getConfigBuilder() {
        // Returns the held builder itself, so changes made to it are seen by all the getters
        // below.
        return configBuilder;
    }

    public boolean isNavigationEnabled() {
        // Each getter reads the builder on every call instead of caching a value.
        return configBuilder.isNavigationEnabled();
    }

    public boolean isTitleVisible() {
        return configBuilder.isTitleVisible();
    }

    public boolean isBackEnabled() {
        return configBuilder.isBackEnabled();
    }

    public int getButtonBackgroundRes() {
        // BarCodeActivity treats 0 as no custom background and keeps the layout's defaults.
        return configBuilder.getButtonBackgroundRes();
    }

    public InterHosHeader.HeaderStyle getHeaderStyle() {
        return configBuilder.getHeaderStyle();
    }

    public boolean isProgressEnabled() {
        return configBuilder.isProgressEnabled();
    }

    public boolean isCloseEnabled() {
        return configBuilder.isCloseEnabled();
    }

    public int getHeaderBackgroundRes() {
        return configBuilder.getHeaderBackgroundRes();
    }

    public String getBaseUrl() {
        return configBuilder.getBaseUrl();
    }

    public View.OnClickListener getLeftClickListener() {
        return configBuilder.getLeftClickListener();
    }

    public WebJSUIListener getJsUiListener() {
        return configBuilder.getJsUiListener();
    }

    public String getHomeUrl() {
        return configBuilder.getHomeUrl();
    }

    public boolean isHomeUrlExactMatch() {
        return configBuilder.isHomeUrlExactMatch();
    }


    /**
     * 资源存储路径
     */
    public static String getResourceDir() {
        // With storage root /sdcard and the default name, this gives
        // /sdcard/com.lanbevo.waplink/resource. Changing storageDirName moves this folder and the
        // image folder.
        return Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + storageDirName + File.separator + "resource";
    }


    /**
     * Image存储路径
     */
    public static String getImageDir() {
        // Built the same way as getResourceDir; with storage root /sdcard and the default name it
        // gives /sdcard/com.lanbevo.waplink/image.
        return Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + storageDirName + File.separator + "image";
    }


    /**
     * 条形码标识
     */
    public static final String BARCODE_TYPE = "barcode";
}
