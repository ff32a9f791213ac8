/*
 * Copies eight known keys from a JSON object into the matching public fields of a
 * ListItemExpertDoctorModel, reading each key through the supplied finder and converting it with
 * Utils.
 */
package com.health.zyyy.patient.home.activity.expert.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemExpertDoctorModel$$JsonBuilder {

    /**
     * Every key is handled the same way: when finder.opt gives null, the field is left as it was,
     * so on a new object id stays 0 and the strings stay null. The schedules field is never set
     * here.
     */
    public static void inject(JsonInject.Finder finder, ListItemExpertDoctorModel target, JSONObject json) {
        Object value;
        value = finder.opt(json, "id");
        if (value != null)
            target.id = Utils.asLong(value);
        value = finder.opt(json, "name");
        if (value != null)
            target.name = Utils.asString(value);
        value = finder.opt(json, "photo");
        if (value != null)
            target.photo = Utils.asString(value);
        value = finder.opt(json, "position");
        if (value != null)
            target.position = Utils.asString(value);
        value = finder.opt(json, "especial_skill");
        if (value != null)
            target.especial_skill = Utils.asString(value);
        value = finder.opt(json, "place");
        if (value != null)
            target.place = Utils.asString(value);
        value = finder.opt(json, "register_fee");
        if (value != null)
            target.register_fee = Utils.asString(value);
        value = finder.opt(json, "faculty_name");
        if (value != null)
            target.faculty_name = Utils.asString(value);

    }
}
