/*
 * Holds one group member built from a JSON object; FpGroupInfoDetail passes GroupMember.class to
 * ParseUtil.parseList when it fills its members list.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class GroupMember
{

    @JsonBuilder
    public int    id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String sex;
    @JsonBuilder
    public String phone;
    @JsonBuilder
    public String number;
    @JsonBuilder
    public String position;

    public GroupMember(JSONObject x) {
        JsonInject.inject(this, x);
    }

}
