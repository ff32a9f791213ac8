/*
 * Holds one faculty doctor list entry: nine public @JsonBuilder fields whose names match the JSON
 * keys.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemFacultyDoctor {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public long user_id;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public String introduction;
    @JsonBuilder
    public float score;
    @JsonBuilder
    public String is_fast;
    @JsonBuilder
    public String is_good;

    /**
     * The fields hold Java defaults (0, 0f or null) until JsonInject.inject runs with this object
     * and the JSON.
     */
    public ListItemFacultyDoctor(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
