/*
 * Holds one hot doctor list entry: eight public @JsonBuilder fields named after the JSON keys they
 * come from.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemHotDoctor {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public long user_id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String department;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public String introduction;
    @JsonBuilder
    public float score;

    /**
     * The fields hold Java defaults until JsonInject.inject runs with this object and the JSON.
     */
    public ListItemHotDoctor(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
