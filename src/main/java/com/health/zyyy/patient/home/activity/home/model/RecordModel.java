/*
 * Record of seventeen strings in six groups, each holding a name and a date, and every group
 * except report also a status. The no-argument constructor leaves every field null. The JSON
 * constructor passes the object to JsonInject.inject to fill the @JsonBuilder fields.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class RecordModel {
    
    @JsonBuilder
    public String disease_status;
    @JsonBuilder
    public String disease_name;
    @JsonBuilder
    public String disease_date;
    @JsonBuilder
    public String medication_status;
    @JsonBuilder
    public String medication_name;
    @JsonBuilder
    public String medication_date;
    @JsonBuilder
    public String report_name;
    @JsonBuilder
    public String report_date;
    @JsonBuilder
    public String discomfort_status;
    @JsonBuilder
    public String discomfort_name;
    @JsonBuilder
    public String discomfort_date;
    @JsonBuilder
    public String check_status;
    @JsonBuilder
    public String check_name;
    @JsonBuilder
    public String check_date;
    @JsonBuilder
    public String operation_status;
    @JsonBuilder
    public String operation_name;
    @JsonBuilder
    public String operation_date;
    
    /**
     * Leaves every field null; since all fields are public, callers can set them directly.
     */
    public RecordModel() {
        
    }

    public RecordModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }
    
}
