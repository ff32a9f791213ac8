/*
 * Holds one check-sheet detail. The JSON constructor fills only the four annotated fields through
 * JsonInject. items and selectedIndex are never read from JSON, so they start as null and 0 until
 * other code sets them.
 */
package com.health.zyyy.patient.record.activity.check.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 检验单详情对象
 */
public class CheckDetailModel {


    @JsonBuilder
    public long id;

    @JsonBuilder
    public String check_time;

    @JsonBuilder
    public String content;

    @JsonBuilder
    public String picture_url;

    public ArrayList<ListItemCheckItem> items;

    public int selectedIndex = 0;

    public CheckDetailModel(JSONObject obj) {
        JsonInject.inject(this, obj);
    }
}
