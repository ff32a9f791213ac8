/*
 * Holds a class entry's id, class_name and class_path, filled from a JSONObject by JsonInject when
 * constructed; it has no other constructor.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemClassName {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String class_name;
    @JsonBuilder
    public String class_path;

    public ListItemClassName(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
