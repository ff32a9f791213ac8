/*
 * Builds a plugin call from a parsed JSON object. optString turns a missing key into an empty
 * string, and a missing or non-object params becomes an empty JSONObject, so callers can read
 * every field without null checks.
 */
package com.lanbevo.waplink.model;

import org.json.JSONObject;

/**
 * 网页插件调用："rubik-x:" 之后的 {"plugin":..,"method":..,"params":{..},"callback":..}。
 * 网页不传参数或回调时，params 为空对象、callback 为空串。
 */
public class PGMethodModel {

    /** 插件方法名，如 PluginQRCodeScanningArrayArgu */
    public String method;
    /** 插件参数 */
    public JSONObject params;
    /** 插件名，如 NativeFunctionPlugins */
    public String plugin;
    /** 网页中接收结果的函数名 */
    public String callback;

    public PGMethodModel(JSONObject jsonObject) {
        method = jsonObject.optString("method");
        plugin = jsonObject.optString("plugin");
        callback = jsonObject.optString("callback");
        params = jsonObject.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
    }
}
