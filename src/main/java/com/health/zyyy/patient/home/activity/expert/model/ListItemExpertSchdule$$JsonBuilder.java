/*
 * Fills a ListItemExpertSchdule's week field from the JSON key of the same name, and leaves it
 * unchanged when finder.opt returns null.
 */
package com.health.zyyy.patient.home.activity.expert.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemExpertSchdule$$JsonBuilder {

    public static void inject(JsonInject.Finder finder, ListItemExpertSchdule target, JSONObject json) {
        Object value;
        value = finder.opt(json, "week");
        if (value != null)
            target.week = Utils.asString(value);

    }
}
