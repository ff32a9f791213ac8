/*
 * Copies nine keys of a JSON object into the public fields of a ListItemFacultyDoctor with the
 * same names. Each key is looked up through the given finder. Only a non-null result is converted
 * with a Utils helper and stored, so a missing key leaves its field as it was.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemFacultyDoctor$$JsonBuilder {
    /**
     * The nine lookups do not depend on one another. On a newly built object, any field whose key
     * yields null stays at its Java default of 0, 0f or null.
     */
    public static void inject(JsonInject.Finder finder, ListItemFacultyDoctor target, JSONObject source) {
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
        temp = finder.opt(source, "score");
        if (temp != null) {
            target.score = Utils.asFloat(temp);
        }
        // is_fast and is_good go through Utils.asString and stay strings. They are not parsed as
        // booleans.
        temp = finder.opt(source, "is_fast");
        if (temp != null) {
            target.is_fast = Utils.asString(temp);
        }
        temp = finder.opt(source, "is_good");
        if (temp != null) {
            target.is_good = Utils.asString(temp);
        }
    }
}
