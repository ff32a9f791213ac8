/*
 * Resolves server addresses from a properties file stored as the raw resource http_config,
 * reloading the file on every getUrl call. The main address comes from test_url or from url,
 * depending on HttpConstants.isTestServer. The face-recognition address comes from face_url.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.util.Log;

import com.health.zyyy.patient.AppConfig;
import com.pelvofen.httpclient.client.HttpConstants;

import java.io.IOException;
import java.util.Properties;

public class UrlLoadUtils {


    public enum TargetUrl {
        ZYYY_URL, // 服务器地址
        FACE_URL // 人脸识别地址
    }

    public static String getUrl(Context context, TargetUrl targetUrl) {
        Properties props = loadProperties(context);
        String url = "";
        switch (targetUrl) {
            case ZYYY_URL:
                // If the selected server's key is missing, a NullPointerException naming the key
                // is thrown instead of returning null.
                if(HttpConstants.isTestServer){
                    url = props.getProperty("test_url");
                    if(url == null){
                        throw new NullPointerException("test_url is null");
                    }
                }else{
                    url = props.getProperty("url");
                    if(url == null){
                        throw new NullPointerException("url is null");
                    }
                }
                break;
            case FACE_URL:
                // Unlike the main address, a missing face_url is returned as null.
                url = props.getProperty("face_url");
                break;
        }
        return url;
    }

    private static Properties loadProperties(Context context) {
        Properties props = new Properties();
        try {
            int id = context.getResources().getIdentifier("http_config", "raw",
                    context.getPackageName());
            // The resource is found by its name, so the raw file must keep the name http_config.
            // An IOException leaves props empty and is logged only when AppConfig.debug is set.
            props.load(context.getResources().openRawResource(id));
        } catch (IOException e) {
            if (AppConfig.debug) {
                Log.e("HttpConfig", "Could not find the properties file. #file name#http_config");
            }
        }
        return props;
    }
}
