/*
 * Holds two int fields and two strings, ksdm and ksmc, which the constructor fills by handing
 * itself and its JSON to JsonInject.inject.
 */
package com.health.zyyy.patient.home.activity.expert.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemExpertSchduleDepart {

    public ListItemExpertSchduleDepart(JSONObject json) {
        JsonInject.inject(this, json);
    }

    @JsonBuilder
    public int id;
    @JsonBuilder
    public String ksdm;
    @JsonBuilder
    public String ksmc;
    @JsonBuilder
    public int num;
}
