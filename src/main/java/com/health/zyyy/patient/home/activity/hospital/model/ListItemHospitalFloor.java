/*
 * A department entry on a floor, whose annotated fields are filled from JSON by JsonInject.inject
 * in the constructor.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHospitalFloor {
    /**
     * 科室名称
     */
    @JsonBuilder
    public String faculty_name;

    /**
     * 科室ID
     */
    @JsonBuilder
    public long faculty_id;

    /**
     * 楼层数
     */
    @JsonBuilder
    public String floor;

    /**
     * Fields that inject does not set keep Java defaults: null for the strings and 0 for
     * faculty_id.
     */
    public ListItemHospitalFloor(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }
}
