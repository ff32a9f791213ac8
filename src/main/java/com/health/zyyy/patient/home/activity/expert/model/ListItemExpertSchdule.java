/*
 * Carries a single week string, which the constructor fills by passing itself and its JSON to
 * JsonInject.inject.
 */
package com.health.zyyy.patient.home.activity.expert.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemExpertSchdule {

    public ListItemExpertSchdule(JSONObject json) {
        JsonInject.inject(this, json);
    }

    @JsonBuilder
    public String week;
}
