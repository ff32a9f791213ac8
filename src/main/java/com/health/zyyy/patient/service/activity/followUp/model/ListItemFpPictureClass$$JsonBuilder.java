/*
 * Copies the id and name entries of a JSON object onto a ListItemFpPictureClass; a key that
 * finder.opt does not find leaves its field unchanged.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemFpPictureClass$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemFpPictureClass target, JSONObject jo) {
        Object value = finder.opt(jo, "id");
        if (value != null) {
            target.id = Utils.d(value);
        }
        value = finder.opt(jo, "name");
        if (value != null) {
            target.name = Utils.f(value);
        }
    }
}
