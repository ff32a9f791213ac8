/*
 * Reads one date entry and its weekday from a JSON object, using empty strings for missing keys.
 */
package com.health.zyyy.patient.home.activity.register.model;

import org.json.JSONObject;

public class ListItemDate {

    public String date;
    public String weekDay;

    public ListItemDate(JSONObject obj) {
        date = obj.optString("date");
        weekDay = obj.optString("week_day");
    }

}
