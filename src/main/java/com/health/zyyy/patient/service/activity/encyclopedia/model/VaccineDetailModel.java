/*
 * Holds one vaccine's detail record, filled from a JSONObject by JsonInject in the constructor. It
 * holds an id, a name, bacterin_alphabet, and text fields for the prophylaxis disease, inoculation
 * position and way, dose counts and a memo.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class VaccineDetailModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String bacterin_alphabet;
    @JsonBuilder
    public String prophylaxis_disease;
    @JsonBuilder
    public String inoculation_position;
    @JsonBuilder
    public String inoculation_way;
    @JsonBuilder
    public String inoculation_count;
    @JsonBuilder
    public String inoculation_dosage_count;
    @JsonBuilder
    public String memo;

    public VaccineDetailModel(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
