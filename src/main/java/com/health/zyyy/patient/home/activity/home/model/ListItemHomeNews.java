/*
 * Building it hands the JSON object to JsonInject.inject, which fills the @JsonBuilder fields; a
 * fresh object starts with 0 for id and null for each string.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHomeNews {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String time;
    /**
     * 科室
     */
    @JsonBuilder
    public String departmentName;
    @JsonBuilder
    public String type;
    @JsonBuilder
    public String content;
    /**
     * 叫号
     */
    @JsonBuilder
    public String number;


    public ListItemHomeNews(JSONObject jso) {
        JsonInject.inject(this, jso);

    }

}
