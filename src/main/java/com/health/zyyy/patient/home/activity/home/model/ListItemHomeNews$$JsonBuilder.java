/*
 * Copies seven keys of a news JSON object into a ListItemHomeNews. Each key is read through the
 * finder and assigned only when the result is non-null, so absent keys leave the field untouched.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * ListItemHomeNews
 */

public class ListItemHomeNews$$JsonBuilder {

    public static void inject(JsonInject.Finder finder, ListItemHomeNews target, JSONObject data) {
        Object object;
        // id is the only key passed through Utils.e and lands in a long field; the other six go
        // through Utils.f into String fields.
        object = finder.opt(data, "id");
        if (object != null) {
            target.id = Utils.e(object);
        }
        object = finder.opt(data, "name");
        if (object != null) {
            target.name = Utils.f(object);
        }
        object = finder.opt(data, "time");
        if (object != null) {
            target.time = Utils.f(object);
        }
        object = finder.opt(data, "departmentName");
        if (object != null) {
            target.departmentName = Utils.f(object);
        }
        object = finder.opt(data, "type");
        if (object != null) {
            target.type = Utils.f(object);
        }
        object = finder.opt(data, "content");
        if (object != null) {
            target.content = Utils.f(object);
        }
        object = finder.opt(data, "number");
        if (object != null) {
            target.number = Utils.f(object);
        }

    }

}
