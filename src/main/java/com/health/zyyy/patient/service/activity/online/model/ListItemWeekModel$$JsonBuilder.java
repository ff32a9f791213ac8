/*
 * Copies the "week" key into ListItemWeekModel.week when the finder returns a non-null value for
 * it.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemWeekModel$$JsonBuilder {
    /**
     * Nothing is assigned if the key yields null.
     */
    public static void inject(JsonInject.Finder finder, ListItemWeekModel target, JSONObject source) {
        Object temp;
        temp = finder.opt(source, "week");
        if (temp != null) {
            target.week = Utils.asString(temp);
        }
    }
}
