/*
 * Holds one recent question entry: ten public @JsonBuilder fields holding the question, its reply,
 * its score and the answering doctor's details.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemNewQuestion {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String question;
    @JsonBuilder
    public String reply;
    @JsonBuilder
    public float score;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    public String doctor_name;
    @JsonBuilder
    public String department;
    @JsonBuilder
    public String doctor_photo;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public String content_type;

    /**
     * The fields hold Java defaults until JsonInject.inject runs with this object and the JSON.
     */
    public ListItemNewQuestion(JSONObject object) {
        JsonInject.inject(this, object);
    }

}
