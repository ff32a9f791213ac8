/*
 * Fills the eight public fields of a ListItemHotDoctor from JSON keys of the same names. Each key
 * is fetched through the finder, and only a non-null result is converted with Utils and assigned.
 * Absent keys therefore leave their fields unchanged.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemHotDoctor$$JsonBuilder {
    /**
     * Unlike the faculty doctor builder, this one reads department and does not read is_fast or
     * is_good.
     */
    public static void inject(JsonInject.Finder finder, ListItemHotDoctor target, JSONObject source) {
        Object temp;
        temp = finder.opt(source, "id");
        if (temp != null) {
            target.id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "user_id");
        if (temp != null) {
            target.user_id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "name");
        if (temp != null) {
            target.name = Utils.asString(temp);
        }
        temp = finder.opt(source, "department");
        if (temp != null) {
            target.department = Utils.asString(temp);
        }
        temp = finder.opt(source, "photo");
        if (temp != null) {
            target.photo = Utils.asString(temp);
        }
        temp = finder.opt(source, "position");
        if (temp != null) {
            target.position = Utils.asString(temp);
        }
        temp = finder.opt(source, "introduction");
        if (temp != null) {
            target.introduction = Utils.asString(temp);
        }
        // score is read through Utils.asFloat into a float field, so it stays 0f when the key
        // yields null.
        temp = finder.opt(source, "score");
        if (temp != null) {
            target.score = Utils.asFloat(temp);
        }
    }
}
