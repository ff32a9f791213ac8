/*
 * Holds one expert doctor's listing fields. The constructor hands itself and its JSON to
 * JsonInject.inject, and the annotated fields match the keys read by the companion inject method.
 */
package com.health.zyyy.patient.home.activity.expert.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListItemExpertDoctorModel {

    public ListItemExpertDoctorModel(JSONObject json) {
        JsonInject.inject(this, json);
    }

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public String especial_skill;
    @JsonBuilder
    public String place;
    @JsonBuilder
    public String register_fee;
    @JsonBuilder
    public String faculty_name;
    /**
     * Not annotated and not read by the companion inject method, so it stays null unless something
     * else sets it.
     */
    public ArrayList<ListItemExpertSchdule> schedules;

}
