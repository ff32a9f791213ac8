/*
 * Keeps one shared location (coordinates, city and address) in static fields and starts the Baidu
 * map SDK. initWithLocation starts the SDK, then parses the text coordinates. initSdk also
 * registers a receiver for SDK broadcasts, which destroy unregisters, so destroy must follow an
 * initSdk call on the same context.
 */
package com.health.zyyy.patient.home.activity.hospital.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mapapi.SDKInitializer;
import com.health.zyyy.patient.common.utils.Toaster;

import zj.health.zyyy.R;

public class BaiduMapInit {

    public static double longitude; // 经度
    public static double latitude; // 纬度
    public static String city; // 城市
    public static String address;// 详细地址
    public static String apiKey = "YOUR_BAIDU_MAP_KEY"; // 百度地图KEY


    /**
     *
     * @param context
     * @param lon 经度
     * @param lat 纬度
     * @param address
     * @param city
     */
    public static void initWithLocation(Context context,String lon,String lat,String address,String city) {
        initSdk(context);

        // If either string is null or not a number, both coordinates fall back to 0. For example,
        // lon "120.1" with lat "x" first sets longitude to 120.1, then the latitude parse throws
        // and both end at 0.
        try {
            longitude = Double.parseDouble(lon);
            latitude = Double.parseDouble(lat);
        } catch (Exception e) {
            longitude = 0;
            latitude = 0;
        }
        BaiduMapInit.city = city;
        BaiduMapInit.address = address;
    }

    public static void initSdk(Context context){
        SDKInitializer.initialize(context);

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        // Each call replaces the static receiver, so destroy unregisters only the receiver from
        // the latest call.
        receiver = new SDKReceiver();
        context.registerReceiver(receiver, iFilter);
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public static class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            // A toast appears only for the network error action; the permission check action is
            // received but shows nothing.
            if (!s.equals("permission check error") && s.equals("network error")) {
                Toaster.showShort(context, R.string.baidu_net);
            }
        }
    }
    /**
     * Null until initSdk runs.
     */
    private static SDKReceiver receiver;

    public static void destroy(Context context){
        context.unregisterReceiver(receiver);
    }

}
