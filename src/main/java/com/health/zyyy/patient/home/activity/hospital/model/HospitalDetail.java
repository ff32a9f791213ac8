/*
 * Builds a hospital's detail record from one JSON object. The constructor copies each field once
 * using the lenient opt getters, so a missing key never throws.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import org.json.JSONObject;

public class HospitalDetail {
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
     * 描述
     */
    public String description;
    /**
     * 医院等级
     */
    public String level;
    /**
     * 擅长科室
     */
    public String specialty;

    /**
     * 电话
     */
    public String tel;
    /**
     * 网址
     */
    public String webSite;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;

    /**
     * 交通信息
     */
    public String traffic;


    /**
     * A missing string key becomes an empty string and a missing id becomes 0. Coordinates stay as
     * text here, while ListItemHospitalPeriheryModel reads them as doubles.
     */
    public HospitalDetail(JSONObject json) {
        // The server key is id, not hospitalId.
        this.hospitalId = json.optLong("id");
        this.name = json.optString("name");
        this.address = json.optString("address");
        this.description = json.optString("description");
        this.level = json.optString("level");
        this.specialty = json.optString("specialty");
        this.webSite = json.optString("webSite");
        this.tel = json.optString("tel");
        this.longitude = json.optString("longitude");
        this.latitude = json.optString("latitude");
        this.traffic = json.optString("traffic");
    }
}
