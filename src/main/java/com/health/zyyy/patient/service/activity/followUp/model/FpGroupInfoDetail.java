/*
 * Parses one JSON object into a group record: the "model" object becomes a GroupInfo and the
 * "list" array is handed to ParseUtil.parseList with GroupMember.class to fill members.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.health.zyyy.patient.common.utils.ParseUtil;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class FpGroupInfoDetail
{
    public GroupInfo              groupInfo;
    public ArrayList<GroupMember> members;
    public static class GroupInfo {
        @JsonBuilder
        public int      id;
        @JsonBuilder
        public String name;
        @JsonBuilder
        public String dept_id;
        @JsonBuilder
        public String dept_name;
        @JsonBuilder
        public String ward_id;
        @JsonBuilder
        public String ward_name;
        @JsonBuilder
        public String create_number;
        @JsonBuilder
        public String remark;

        public GroupInfo(JSONObject x) {
            JsonInject.inject(this, x);
        }

    }

    public FpGroupInfoDetail(JSONObject x) {
        // optJSONObject yields null when "model" is missing or is not an object, and that null is
        // passed on to GroupInfo unchanged.
        groupInfo = new GroupInfo(x.optJSONObject("model"));
        // members is set to a new list before parsing, so once construction completes it is never
        // null, even when "list" is absent.
        members = new ArrayList<GroupMember>();
        ParseUtil.parseList(members, x.optJSONArray("list"), GroupMember.class);
    }
}
