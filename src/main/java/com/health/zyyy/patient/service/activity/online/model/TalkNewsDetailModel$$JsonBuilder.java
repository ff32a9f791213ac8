/*
 * Fills the fourteen public fields of a TalkNewsDetailModel from JSON keys of the same names. Each
 * key is fetched through the finder. A non-null result is converted with Utils, to long for the
 * two ids, float for the two scores and string for the rest. A key that yields null is skipped, so
 * its field keeps its existing value.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class TalkNewsDetailModel$$JsonBuilder {
    /**
     * The lookups run in a fixed order but share only the temp variable, which each step
     * overwrites before use.
     */
    public static void inject(JsonInject.Finder finder, TalkNewsDetailModel target, JSONObject source) {
        Object temp;
        temp = finder.opt(source, "id");
        if (temp != null) {
            target.id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "doctor_id");
        if (temp != null) {
            target.doctor_id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "question");
        if (temp != null) {
            target.question = Utils.asString(temp);
        }
        temp = finder.opt(source, "create_time");
        if (temp != null) {
            target.create_time = Utils.asString(temp);
        }
        temp = finder.opt(source, "score");
        if (temp != null) {
            target.score = Utils.asFloat(temp);
        }
        temp = finder.opt(source, "content");
        if (temp != null) {
            target.content = Utils.asString(temp);
        }
        temp = finder.opt(source, "comment_date");
        if (temp != null) {
            target.comment_date = Utils.asString(temp);
        }
        temp = finder.opt(source, "doctor_photo");
        if (temp != null) {
            target.doctor_photo = Utils.asString(temp);
        }
        temp = finder.opt(source, "doctor_position");
        if (temp != null) {
            target.doctor_position = Utils.asString(temp);
        }
        temp = finder.opt(source, "doctor_name");
        if (temp != null) {
            target.doctor_name = Utils.asString(temp);
        }
        // doctor_score is a separate float from score. Both are read with Utils.asFloat, and each
        // stays 0f when its own key yields null.
        temp = finder.opt(source, "doctor_score");
        if (temp != null) {
            target.doctor_score = Utils.asFloat(temp);
        }
        // type is kept as a raw string. This builder does not map it to any code.
        temp = finder.opt(source, "type");
        if (temp != null) {
            target.type = Utils.asString(temp);
        }
        temp = finder.opt(source, "photo");
        if (temp != null) {
            target.photo = Utils.asString(temp);
        }
        // is_me is kept as text through Utils.asString and is not turned into a boolean.
        temp = finder.opt(source, "is_me");
        if (temp != null) {
            target.is_me = Utils.asString(temp);
        }
    }
}
