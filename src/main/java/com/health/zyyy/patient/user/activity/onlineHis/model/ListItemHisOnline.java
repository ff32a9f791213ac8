/*
 * Holds one list entry with a long id, a float point and six String fields, all filled from a
 * JSONObject when the object is built.
 */
package com.health.zyyy.patient.user.activity.onlineHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHisOnline {

    @JsonBuilder
    public long   id;

    @JsonBuilder
    public String doctor_name;

    @JsonBuilder
    public String content;

    @JsonBuilder
    public float  point;

    @JsonBuilder
    public String status;

    @JsonBuilder
    public String create_time;

    @JsonBuilder
    public String is_read;

    @JsonBuilder
    public String type;


    /**
     * Filling is handed to JsonInject.inject with this instance and the given object.
     */
    public ListItemHisOnline(JSONObject object) {
        JsonInject.inject(this, object);
    }
}
