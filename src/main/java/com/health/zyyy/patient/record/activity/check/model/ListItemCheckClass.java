/*
 * Holds one check class built from JSON id, name and type. Missing keys give 0 or "" through
 * optLong and optString. flags, remark and state are never read from JSON and stay 0 or null. The
 * second constructor copies all six fields from another instance.
 */
package com.health.zyyy.patient.record.activity.check.model;

import org.json.JSONObject;

public class ListItemCheckClass {
    public long id;
    public String name;
    public String type;
    public int flags;
    public String remark;
    public int state;

    public ListItemCheckClass(JSONObject obj) {
        id = obj.optLong("id");
        name = obj.optString("name");
        type = obj.optString("type");
    }

    public ListItemCheckClass(ListItemCheckClass model) {
        this.id = model.id;
        this.name = model.name;
        this.type = model.type;
        this.flags = model.flags;
        this.remark = model.remark;
        this.state = model.state;
    }
}
