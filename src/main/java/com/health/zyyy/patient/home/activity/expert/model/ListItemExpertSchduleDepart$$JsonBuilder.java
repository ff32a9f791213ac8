/*
 * Fills the four fields of a ListItemExpertSchduleDepart from JSON keys of the same names. id and
 * num go through Utils.asInt, and ksdm and ksmc go through Utils.asString.
 */
package com.health.zyyy.patient.home.activity.expert.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemExpertSchduleDepart$$JsonBuilder {

    /**
     * A key for which finder.opt gives null leaves its field as it was, which is 0 or null on a
     * new object.
     */
    public static void inject(JsonInject.Finder finder, ListItemExpertSchduleDepart target, JSONObject json) {
        Object value;
        value = finder.opt(json, "id");
        if (value != null)
            target.id = Utils.asInt(value);
        value = finder.opt(json, "ksdm");
        if (value != null)
            target.ksdm = Utils.asString(value);
        value = finder.opt(json, "ksmc");
        if (value != null)
            target.ksmc = Utils.asString(value);
        value = finder.opt(json, "num");
        if (value != null)
            target.num = Utils.asInt(value);

    }
}
