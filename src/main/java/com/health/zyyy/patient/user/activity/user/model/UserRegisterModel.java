/*
 * Holds the phone, flag and ret_info values from a registration reply. Each value is an empty
 * string when its key is missing from the JSON.
 */
package com.health.zyyy.patient.user.activity.user.model;

import org.json.JSONObject;

public class UserRegisterModel {

    public String phone; // 用户手机号码
    public String flag;
    public String retInfo;

    public UserRegisterModel(JSONObject object) {

        this.phone = object.optString("phone");
        this.flag = object.optString("flag");
        this.retInfo = object.optString("ret_info");
    }
}
