/*
 * Holds a single public string, week, read from the JSON key of the same name.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemWeekModel {
    @JsonBuilder
    public String week;

    public ListItemWeekModel(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
