/*
 * Holds one submitted photo's path, real path and index, read directly with org.json's opt
 * accessors.
 */
package com.health.zyyy.patient.service.activity.online.model;

import org.json.JSONObject;

@SuppressWarnings("all")
public class PhotoSubmitModel {

    public String path;
    public String realPath;
    public long index;

    /**
     * optString and optLong return their defaults for missing keys instead of throwing. This
     * constructor therefore never fails on an absent key.
     */
    public PhotoSubmitModel(JSONObject object) {
        this.path = object.optString("path");
        this.realPath = object.optString("real_path");
        this.index = object.optLong("index");
    }
}
