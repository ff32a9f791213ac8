/*
 * Holds a check result with three public @JsonBuilder fields: ret_info, type and question_id.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

@SuppressWarnings("all")
public class OnlineCheckModel {

    @JsonBuilder
    public String ret_info;
    @JsonBuilder
    public String type;
    @JsonBuilder
    public long question_id;

    /**
     * The fields hold Java defaults until JsonInject.inject runs.
     */
    public OnlineCheckModel(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
