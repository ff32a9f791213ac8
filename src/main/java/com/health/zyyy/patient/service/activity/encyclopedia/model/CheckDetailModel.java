/*
 * Holds one check item's id, name, description, reference and value, filled from a JSONObject by
 * JsonInject in the constructor. Each @JsonBuilder field matches a key read by
 * CheckDetailModel$$JsonBuilder.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class CheckDetailModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String item_description;
    @JsonBuilder
    public String item_reference;
    @JsonBuilder
    public String item_value;

    public CheckDetailModel(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

}
