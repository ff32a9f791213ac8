/*
 * Holds a first-aid entry's id, name and content, read from a JSONObject by JsonInject in its only
 * constructor.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class FirstAidDetailModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String content;

    public FirstAidDetailModel(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
