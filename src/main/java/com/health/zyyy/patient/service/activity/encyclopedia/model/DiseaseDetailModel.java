/*
 * Holds one disease entry, filled from a JSONObject by JsonInject in the constructor. It holds the
 * entry's identity and its class, plus text sections such as causes, symptoms, checking,
 * diagnosis, prevention, concurrent and treatment.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DiseaseDetailModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    /**
     * Stored as a long alongside class_name, so both the class id and its label are kept.
     */
    @JsonBuilder
    public long class_id;
    @JsonBuilder
    public String class_name;
    @JsonBuilder
    public String reason_description;
    @JsonBuilder
    public String symptom_description;
    @JsonBuilder
    public String checking;
    @JsonBuilder
    public String diagnosis;
    @JsonBuilder
    public String prevention;
    @JsonBuilder
    public String concurrent;
    @JsonBuilder
    public String treatment;
    @JsonBuilder
    public String introduction;

    public DiseaseDetailModel(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
