/*
 * Copies the key, name and url strings of a JSON object into a ListItemHomeServerItem. Each is
 * assigned only when the finder returns non-null, so a missing key leaves that field null on a new
 * object.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * ListItemHomeServerItem
 */

public class ListItemHomeServerItem$$JsonBuilder {

    public static void inject(JsonInject.Finder finder, ListItemHomeServerItem target, JSONObject data) {
        Object object;
        object = finder.opt(data, "key");
        if (object != null) {
            target.key = Utils.f(object);
        }
        object = finder.opt(data, "name");
        if (object != null) {
            target.name = Utils.f(object);
        }
        object = finder.opt(data, "url");
        if (object != null) {
            target.url = Utils.f(object);
        }

    }

}
