/*
 * Holds one list entry parsed from a JSON object, with three int identifiers and five String
 * fields filled by JsonInject.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemFpDoctor
{
    @JsonBuilder
    public int    relation_id;
    @JsonBuilder
    public String msg_type;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String type;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public int    doctor_id;
    @JsonBuilder
    public int    group_id;

    /**
     * No field has an initialiser, so ints the injection leaves unassigned stay 0 and such strings
     * stay null.
     */
    public ListItemFpDoctor(JSONObject x) {
        JsonInject.inject(this, x);
    }
}
