/*
 * One check item that the edit adapter binds to a row. Its value field holds the user's entry:
 * free text for type "1" items, or "1" or "2" for toggle items. The two constructors differ in
 * where they find the unit: a nested listModel array, or flat unit and unit_id keys.
 */
package com.health.zyyy.patient.record.activity.check.model;

import com.pelvofen.json.JsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检验项目
 */
public class ListItemCheckItem {

    @JsonBuilder
    public long id;

    @JsonBuilder
    public String name;

    @JsonBuilder
    public String type;

    @JsonBuilder
    public String unit;

    @JsonBuilder
    public String is_show;

    @JsonBuilder
    public String value;

    @JsonBuilder
    public long unit_id;

    public ListItemCheckItem(JSONObject obj, int q) {
        id = obj.optLong("id");
        name = obj.optString("name");
        type = obj.optString("type");
        // optString returns "" for a missing key. The adapter then shows an empty field for type
        // "1", or defaults the value to "1" for toggle items.
        value = obj.optString("value");
        JSONArray array = obj.optJSONArray("listModel");
        // Only the first listModel entry is used. For listModel [{"id":7,"name":"mg"}], unit_id
        // becomes 7 and unit becomes "mg". A missing or empty array gives -1 and "". The first
        // element must be a JSON object, because otherwise optJSONObject returns null and the call
        // throws NullPointerException.
        if (array != null && array.length() > 0) {
            unit_id = array.optJSONObject(0).optLong("id");
            unit = array.optJSONObject(0).optString("name");
        } else {
            unit_id = -1;
            unit = "";
        }
        is_show = obj.optString("is_show");
    }

    /**
     * unit and unit_id are read directly from "unit" and "unit_id" here (0 when absent, not -1 as
     * in the one above).
     */
    public ListItemCheckItem(JSONObject obj) {
        id = obj.optLong("id");
        name = obj.optString("name");
        type = obj.optString("type");
        value = obj.optString("value");
        unit = obj.optString("unit");
        unit_id = obj.optLong("unit_id");
        is_show = obj.optString("is_show");
    }

}
