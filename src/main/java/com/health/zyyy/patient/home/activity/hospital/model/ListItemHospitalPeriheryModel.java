/*
 * A nearby-hospital row built from one JSON object in the constructor.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import org.json.JSONObject;

/**
 * 周边医院列表
 * 
 */
public class ListItemHospitalPeriheryModel {

    /**
     * 医院ID
     */
    public long hospitalId;

    /**
     * 医院名称
     */
    public String name;

    /**
     * 地址
     */
    public String address;

    /**
     * 联系电话
     */

    public String phone;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 距离
     */
    public int distance;

    /**
     * Keys are read leniently. A missing id or distance gives 0 and missing text gives an empty
     * string, but a missing latitude or longitude gives NaN from optDouble. Check coordinates with
     * Double.isNaN before using them.
     */
    public ListItemHospitalPeriheryModel(JSONObject json) {
        this.hospitalId = json.optLong("id");
        this.name = json.optString("name");
        this.address = json.optString("address");
        this.phone = json.optString("phone");
        this.latitude = json.optDouble("latitude");
        this.longitude = json.optDouble("longitude");
        this.distance = json.optInt("distance");
    }
}
