/*
 * Fills the ten public fields of a ListItemNewQuestion from JSON keys of the same names. Each key
 * is fetched through the finder. A non-null value is converted with the Utils helper that matches
 * the field: long for id, float for score, and string for the rest.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemNewQuestion$$JsonBuilder {
    /**
     * A key that yields null skips its assignment, so the field keeps whatever value it already
     * had.
     */
    public static void inject(JsonInject.Finder finder, ListItemNewQuestion target, JSONObject source) {
        Object temp;
        temp = finder.opt(source, "id");
        if (temp != null) {
            target.id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "question");
        if (temp != null) {
            target.question = Utils.asString(temp);
        }
        temp = finder.opt(source, "score");
        if (temp != null) {
            target.score = Utils.asFloat(temp);
        }
        // create_time is kept as a string with no date parsing.
        temp = finder.opt(source, "create_time");
        if (temp != null) {
            target.create_time = Utils.asString(temp);
        }
        temp = finder.opt(source, "doctor_name");
        if (temp != null) {
            target.doctor_name = Utils.asString(temp);
        }
        temp = finder.opt(source, "department");
        if (temp != null) {
            target.department = Utils.asString(temp);
        }
        temp = finder.opt(source, "doctor_photo");
        if (temp != null) {
            target.doctor_photo = Utils.asString(temp);
        }
        temp = finder.opt(source, "position");
        if (temp != null) {
            target.position = Utils.asString(temp);
        }
        temp = finder.opt(source, "reply");
        if (temp != null) {
            target.reply = Utils.asString(temp);
        }
        // content_type is stored as a plain string. Nothing here checks or maps its value.
        temp = finder.opt(source, "content_type");
        if (temp != null) {
            target.content_type = Utils.asString(temp);
        }
    }
}
