/*
 * A department search hit carrying the same JSON-filled fields as ListItemHospitalFloor. It adds
 * keyword, result count and index fields that are not annotated and so are not read from JSON.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHospitalFloorSearch {
    /**
     * 科室名称
     */
    @JsonBuilder
    public String faculty_name;

    /**
     * 科室ID
     */
    @JsonBuilder
    public long faculty_id;

    /**
     * 楼层数
     */
    @JsonBuilder
    public String floor;
    /**
     * 本次查询关键词
     */
    public String keyword;
    /**
     * 本次查询结果数
     */
    public int resultCount;
    /**
     * 当前索引
     */
    public int index;

    /**
     * Only the three annotated fields come from JSON; keyword starts null and resultCount and
     * index start at 0.
     */
    public ListItemHospitalFloorSearch(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }
}
