/*
 * Fills an OnlineCheckModel from three JSON keys: ret_info and type as strings and question_id as
 * a long. Each value is stored only when the finder returns non-null for its key.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class OnlineCheckModel$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, OnlineCheckModel target, JSONObject source) {
        Object temp;
        temp = finder.opt(source, "ret_info");
        if (temp != null) {
            target.ret_info = Utils.asString(temp);
        }
        temp = finder.opt(source, "type");
        if (temp != null) {
            target.type = Utils.asString(temp);
        }
        // question_id stays at 0 on a new object when the key yields null.
        temp = finder.opt(source, "question_id");
        if (temp != null) {
            target.question_id = Utils.asLong(temp);
        }
    }
}
