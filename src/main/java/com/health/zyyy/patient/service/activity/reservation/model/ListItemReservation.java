/*
 * Holds one reservation entry read from JSON. The constructor passes itself and the JSONObject to
 * JsonInject.inject, and the matching builder copies each @JsonBuilder field from the key of the
 * same name.
 */
package com.health.zyyy.patient.service.activity.reservation.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemReservation {

    /**
     * 患者序号
     */
    @JsonBuilder
    public long id;

    /**
     * 流程简介
     */
    @JsonBuilder
    public String lcjc;

    /**
     * 名称
     */
    @JsonBuilder
    public String name;

    /**
     * 从属部门或医生等
     */
    @JsonBuilder
    public String belong;

    /**
     * 所需事项简介
     */
    @JsonBuilder
    public String sysjc;

    /**
     * 注意事项简介
     */
    @JsonBuilder
    public String yqjc;

    /**
     * 男士费用
     */
    @JsonBuilder
    public String m_cost;

    /**
     * 女士费用
     */
    @JsonBuilder
    public String f_cost;

    @JsonBuilder
    public String other;

    /**
     * Missing keys leave fields at their defaults, id 0 and strings null, so callers must handle
     * null text.
     */
    public ListItemReservation(JSONObject json) {
        JsonInject.inject(this, json);
    }
}
