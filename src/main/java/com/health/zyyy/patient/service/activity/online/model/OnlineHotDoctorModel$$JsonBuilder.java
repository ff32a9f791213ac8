/*
 * Copies eleven JSON keys into the public fields of an OnlineHotDoctorModel with the same names.
 * Each key is fetched through the finder, and a non-null value is converted with the Utils helper
 * for the field's type. The comments list is not among the fields read here, so it is left as it
 * is.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class OnlineHotDoctorModel$$JsonBuilder {
    /**
     * Each lookup is independent. A key that yields null leaves its field at its current value.
     */
    public static void inject(JsonInject.Finder finder, OnlineHotDoctorModel target, JSONObject source) {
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
        temp = finder.opt(source, "score");
        if (temp != null) {
            target.score = Utils.asFloat(temp);
        }
        temp = finder.opt(source, "introduction");
        if (temp != null) {
            target.introduction = Utils.asString(temp);
        }
        // question_price and phone_price are kept as strings through Utils.asString. No numeric
        // conversion is done here.
        temp = finder.opt(source, "question_price");
        if (temp != null) {
            target.question_price = Utils.asString(temp);
        }
        temp = finder.opt(source, "phone_price");
        if (temp != null) {
            target.phone_price = Utils.asString(temp);
        }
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
