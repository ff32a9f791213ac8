/*
 * Holds one question or comment shown for a hot doctor: seven public @JsonBuilder fields keyed by
 * their JSON names.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemHotDoctorQuestion {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public long user_id;
    @JsonBuilder
    public String user_name;
    @JsonBuilder
    public String question;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String date;
    @JsonBuilder
    public float score;

    /**
     * The fields hold Java defaults until JsonInject.inject runs with this object and the JSON.
     */
    public ListItemHotDoctorQuestion(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
