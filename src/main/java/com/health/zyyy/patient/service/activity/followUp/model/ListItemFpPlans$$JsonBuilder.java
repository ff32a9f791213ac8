/*
 * Fills a ListItemFpPlans from a JSON object by reading thirteen keys whose names match the target
 * fields exactly. age goes into an int field and the other twelve go into String fields. Each key
 * is looked up, null-checked and assigned on its own, so any subset of keys may be present.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemFpPlans$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemFpPlans target, JSONObject jo) {
        Object value = finder.opt(jo, "age");
        // The null check means a missing age leaves the field at its prior value, which is 0 on a
        // freshly constructed object because age is a primitive int.
        if (value != null) {
            target.age = Utils.d(value);
        }
        value = finder.opt(jo, "serial_no");
        // A text key that never matches stays null on a new object, so readers of serial_no and
        // the other String fields must allow for null.
        if (value != null) {
            target.serial_no = Utils.f(value);
        }
        value = finder.opt(jo, "name");
        if (value != null) {
            target.name = Utils.f(value);
        }
        value = finder.opt(jo, "sex");
        if (value != null) {
            target.sex = Utils.f(value);
        }
        value = finder.opt(jo, "flup_type");
        if (value != null) {
            target.flup_type = Utils.f(value);
        }
        value = finder.opt(jo, "user_id");
        if (value != null) {
            target.user_id = Utils.f(value);
        }
        value = finder.opt(jo, "regist_no");
        if (value != null) {
            target.regist_no = Utils.f(value);
        }
        // flup_time_plan and flup_time_real are read as separate keys and kept as strings; nothing
        // here parses them as dates.
        value = finder.opt(jo, "flup_time_plan");
        if (value != null) {
            target.flup_time_plan = Utils.f(value);
        }
        value = finder.opt(jo, "flup_time_real");
        if (value != null) {
            target.flup_time_real = Utils.f(value);
        }
        value = finder.opt(jo, "flup_doctor");
        if (value != null) {
            target.flup_doctor = Utils.f(value);
        }
        value = finder.opt(jo, "flup_status");
        if (value != null) {
            target.flup_status = Utils.f(value);
        }
        value = finder.opt(jo, "discharge_date");
        if (value != null) {
            target.discharge_date = Utils.f(value);
        }
        value = finder.opt(jo, "discharge_diagnosis");
        if (value != null) {
            target.discharge_diagnosis = Utils.f(value);
        }
    }
}
