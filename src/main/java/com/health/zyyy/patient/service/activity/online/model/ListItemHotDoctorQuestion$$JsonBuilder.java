/*
 * Copies seven JSON keys into the matching fields of a ListItemHotDoctorQuestion. Each value comes
 * from the finder, and a null result leaves its field untouched. Otherwise the value is converted
 * with the Utils helper that matches the field's type.
 */
package com.health.zyyy.patient.service.activity.online.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ListItemHotDoctorQuestion$$JsonBuilder {
    /**
     * The keys are read in a different order from the field declarations. This has no effect,
     * because each assignment stands alone.
     */
    public static void inject(JsonInject.Finder finder, ListItemHotDoctorQuestion target, JSONObject source) {
        Object temp;
        temp = finder.opt(source, "id");
        if (temp != null) {
            target.id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "user_id");
        if (temp != null) {
            target.user_id = Utils.asLong(temp);
        }
        temp = finder.opt(source, "user_name");
        if (temp != null) {
            target.user_name = Utils.asString(temp);
        }
        temp = finder.opt(source, "content");
        if (temp != null) {
            target.content = Utils.asString(temp);
        }
        // date is stored as text through Utils.asString and is not parsed as a date.
        temp = finder.opt(source, "date");
        if (temp != null) {
            target.date = Utils.asString(temp);
        }
        temp = finder.opt(source, "score");
        if (temp != null) {
            target.score = Utils.asFloat(temp);
        }
        temp = finder.opt(source, "question");
        if (temp != null) {
            target.question = Utils.asString(temp);
        }
    }
}
