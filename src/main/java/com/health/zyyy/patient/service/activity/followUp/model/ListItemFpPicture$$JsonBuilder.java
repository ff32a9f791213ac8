/*
 * Copies the id, time, class_name and url_list entries of a JSON object onto a ListItemFpPicture,
 * reading and assigning one key at a time.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItemFpPicture$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemFpPicture target, JSONObject jo) {
        Object value = finder.opt(jo, "id");
        // Each key is checked on its own. When finder.opt returns null, the field keeps whatever
        // value it already had, so an absent key never resets a field.
        if (value != null) {
            target.id = Utils.d(value);
        }
        value = finder.opt(jo, "time");
        if (value != null) {
            target.time = Utils.f(value);
        }
        value = finder.opt(jo, "class_name");
        if (value != null) {
            target.class_name = Utils.f(value);
        }
        value = finder.opt(jo, "url_list");
        if (value != null) {
            target.url_list = (JSONArray) value;
        }
    }
}
