/*
 * Fills a ListItemUnwell from a JSONObject one key at a time. Each of the seven keys is looked up
 * through the finder, and the matching field is assigned only when the lookup result is non-null.
 * A null result leaves the field's current value, so on a fresh object id stays 0 and the strings
 * stay null.
 */
package com.health.zyyy.patient.record.activity.unwell.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemUnwell$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemUnwell obj, JSONObject json) {
        Object value = finder.opt(json, "id");
        if (value != null) {
            obj.id = Utils.e(value);
        }
        Object value2 = finder.opt(json, "body_name");
        if (value2 != null) {
            obj.body_name = Utils.f(value2);
        }
        Object value3 = finder.opt(json, "time");
        if (value3 != null) {
            obj.time = Utils.f(value3);
        }
        Object value4 = finder.opt(json, "detail");
        if (value4 != null) {
            obj.detail = Utils.f(value4);
        }
        Object value5 = finder.opt(json, "sympton");
        if (value5 != null) {
            obj.sympton = Utils.f(value5);
        }
        Object value6 = finder.opt(json, "url");
        if (value6 != null) {
            obj.url = Utils.f(value6);
        }
        Object value7 = finder.opt(json, "is_update");
        if (value7 != null) {
            obj.is_update = Utils.f(value7);
        }
    }
}
