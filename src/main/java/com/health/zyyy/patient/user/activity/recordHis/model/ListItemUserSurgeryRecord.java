/*
 * Builds one record row from a JSON object. The title comes from zd when present, else from lx,
 * else the empty string. The other fields use optString, so a missing key gives an empty string
 * rather than null.
 */
package com.health.zyyy.patient.user.activity.recordHis.model;

import org.json.JSONObject;

public class ListItemUserSurgeryRecord {

    public String title;
    public String date;
    public String department;
    public String doctor;
    public String id;

    public ListItemUserSurgeryRecord(JSONObject object) {
        if(object.has("zd")){
            title = object.optString("zd");
        }else if(object.has("lx")){
            title = object.optString("lx");
        }else {
            title = "";
        }
        department = object.optString("dept");
        doctor = object.optString("doctor");
        date = object.optString("date");
        id = object.optString("id");
    }
}
