/*
 * Holds one drug entry, filled from a JSONObject by JsonInject in the constructor. It holds names,
 * classification, component, dosage, indication, contraindications, precautions, adverse reactions
 * and company, all stored as text except id.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DrugDetailModel {
    /**
     * The only long field; every other field is a String.
     */
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String common_name;
    @JsonBuilder
    public String forensic_classification;
    @JsonBuilder
    public String component;
    @JsonBuilder
    public String dosage;
    @JsonBuilder
    public String indication;
    @JsonBuilder
    public String contraindications;
    @JsonBuilder
    public String precautions;
    @JsonBuilder
    public String adverse_reactions;
    @JsonBuilder
    public String company;

    public DrugDetailModel(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
