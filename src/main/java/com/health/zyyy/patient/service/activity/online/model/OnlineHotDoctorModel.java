/*
 * Holds one hot doctor's profile: eleven public @JsonBuilder fields read from JSON, plus a
 * comments list that is not annotated and is not filled by the constructor.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings("all")
public class OnlineHotDoctorModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public long user_id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public float score;
    @JsonBuilder
    public String introduction;
    @JsonBuilder
    public String question_price;
    @JsonBuilder
    public String phone_price;
    @JsonBuilder
    public String is_fast;
    @JsonBuilder
    public String is_good;

    public ArrayList<ListItemHotDoctorQuestion> comments;

    /**
     * The annotated fields hold Java defaults until JsonInject.inject runs with this object and
     * the JSON.
     */
    public OnlineHotDoctorModel(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
