/*
 * Copies the four version fields from the server JSON using optString, so a missing key becomes an
 * empty string, never null.
 */
package com.lanbevo.waplink.updata.model;

import org.json.JSONObject;

/**
 * 服务器返回的新版本信息
 */
public class AppVersionModel {

    /** 更新说明 */
    public String content;
    /** 新版本号 */
    public String version;
    /** 安装包下载地址 */
    public String url;
    /** 更新类型："0" 可选更新，"1" 强制更新 */
    public String type;

    public AppVersionModel(JSONObject jsonObject) {
        content = jsonObject.optString("content");
        version = jsonObject.optString("version");
        url = jsonObject.optString("url");
        type = jsonObject.optString("type");
    }
}
