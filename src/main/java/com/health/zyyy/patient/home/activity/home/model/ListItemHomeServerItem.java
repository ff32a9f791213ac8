/*
 * Home service entry of three strings, filled by JsonInject.inject from the JSON object passed to
 * its only constructor.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHomeServerItem {
    @JsonBuilder
    public String key;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String url;



    public ListItemHomeServerItem(JSONObject jso) {
        JsonInject.inject(this, jso);
    }
}
