/*
 * Holds one vaccine list row (id, name, date, date1 and last_login), filled from a JSONObject by
 * JsonInject and shown by the two vaccine list adapters.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemVaccine {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String date;
    @JsonBuilder
    public String date1;
    @JsonBuilder
    public String last_login;

    public ListItemVaccine(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
