/*
 * Holds the detail of one talk: fourteen public @JsonBuilder fields with the question, its content
 * and the doctor's details, plus a newsList of ListItemTalkNews entries that is not filled from
 * JSON here.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings("all")
public class TalkNewsDetailModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public long doctor_id;
    @JsonBuilder
    public String question;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    public float score;
    @JsonBuilder
    public String comment_date;
    @JsonBuilder
    public String doctor_photo;
    @JsonBuilder
    public String doctor_position;
    @JsonBuilder
    public String doctor_name;
    @JsonBuilder
    public float doctor_score;
    @JsonBuilder
    public String type;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String is_me;

    public ArrayList<ListItemTalkNews> newsList;

    /**
     * The annotated fields hold Java defaults until JsonInject.inject runs with this object and
     * the JSON.
     */
    public TalkNewsDetailModel(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
