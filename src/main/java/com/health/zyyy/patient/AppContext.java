/*
 * Application subclass that serves as the app-wide HttpContext. It owns one HttpConfig and the
 * HttpClient built on it, supplies the decrypted session_id from AppConfig, and sets up the
 * gallery, web-link and map helpers in onCreate. Screens reach it through the static getInstance,
 * which is filled only once onCreate has run. It also holds state the screens share: one static
 * ActivityMessageLife slot and a list of possible symptoms that screens add to and clear.
 */
package com.health.zyyy.patient;

import android.app.Application;

import com.health.zyyy.patient.common.utils.GalleryFinalUtil;
import com.health.zyyy.patient.common.utils.PushInit;
import com.health.zyyy.patient.common.utils.UrlLoadUtils;
import com.health.zyyy.patient.home.activity.hospital.utils.BaiduMapInit;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.a.ConfigBuilder;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.client.HttpConfig;
import com.pelvofen.httpclient.client.HttpContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import zj.health.zyyy.R;

/**
 * The application: it points the HTTP client at the server of res/raw/http_config and keeps
 * what the screens share while the app runs.
 */
public class AppContext extends Application implements HttpContext {

    /**
     * A screen that a push message can close or reload: its type (the push's target screen) and
     * the id it shows.
     */
    public interface ActivityMessageLife {
        int getType();

        long getDuration();

        void onFinish();
    }

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static AppContext instance;
    /**
     * A single static slot: setting a new screen replaces the previous one, and
     * clearActivityMessageLife empties it no matter which screen registered.
     */
    private static ActivityMessageLife activityMessageLife;

    /** Where recordings and downloaded files of chats are kept. */
    public File recordDir;

    private final HttpConfig httpConfig = new HttpConfig();
    /**
     * Built over httpConfig, so the base URL set in onCreate applies to every request sent through
     * this client.
     */
    private final HttpClient httpClient = new HttpClient(httpConfig);
    /**
     * A live shared list handed out directly. Additions accumulate until clearPossibleSymptoms is
     * called.
     */
    private final ArrayList<ListItemPossibleSymptomModel> possibleSymptoms = new ArrayList<>();

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the web-link config below reads the base URL back through
        // getInstance.
        instance = this;
        recordDir = new File(getFilesDir(), "record");
        // The result of mkdirs is not checked, and an existing directory is left as it is.
        recordDir.mkdirs();
        // Must come before any request is sent, because both the client and the web-link config
        // read this base URL.
        httpConfig.setBaseUrl(UrlLoadUtils.getUrl(this, UrlLoadUtils.TargetUrl.ZYYY_URL));
        GalleryFinalUtil.initGallery(this);
        AppWapLinkConfig.init(this, true);
        BaiduMapInit.initWithLocation(this, getString(R.string.hospital_longitude), getString(R.string.hospital_latitude),
                getString(R.string.hospital_address), getString(R.string.hospital_city));
        // The web app's settings: its version check goes to this app's server, a failed login
        // in it leads back to the home screen.
        AppWapLinkConfig.getInstance(new ConfigBuilder() {
            @Override
            public String getBaseUrl() {
                // Read each time it is asked for, through the shared config, so it follows any
                // later change to the base URL.
                return AppContext.getInstance().getHttpConfig().getBaseUrl();
            }
        }.setHomeUrl(HomeActivity.class.getName()).setHeaderBackgroundRes(zj.health.zyyy.R.color.interhos_header_bg));
    }

    @Override
    public HttpClient getHttpClient() {
        return httpClient;
    }

    public HttpConfig getHttpConfig() {
        return httpConfig;
    }

    @Override
    public String getSession() {
        // Decrypted from AppConfig on every call. It is null whenever decryption throws.
        return AppConfig.getInstance(this).getDecryptedValue("session_id");
    }

    /**
     * What a web page of the hospital needs to know who asks: the session and the client id.
     */
    public String getUrlSuffix() {
        // With session abc and client id 42 this returns &session=abc&client_mobile=42. The
        // leading & means it is appended to a URL that already has a query.
        return "&session=" + getSession() + "&client_mobile=" + PushInit.getOrCreateClientId(this);
    }

    public static void setActivityMessageLife(ActivityMessageLife life) {
        activityMessageLife = life;
    }

    public static void clearActivityMessageLife() {
        activityMessageLife = null;
    }

    public ActivityMessageLife getActivityMessageLife() {
        return activityMessageLife;
    }

    public Collection<ListItemPossibleSymptomModel> getPossibleSymptoms() {
        // Returns the live list itself, so a caller iterating it sees what other screens add.
        return possibleSymptoms;
    }

    public void addPossibleSymptoms(ArrayList<ListItemPossibleSymptomModel> symptoms) {
        possibleSymptoms.addAll(symptoms);
    }

    public void clearPossibleSymptoms() {
        possibleSymptoms.clear();
    }
}
