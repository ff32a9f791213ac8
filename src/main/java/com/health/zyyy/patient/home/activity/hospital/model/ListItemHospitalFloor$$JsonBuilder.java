/*
 * Copies the keys faculty_id, faculty_name and floor from a JSON object into a
 * ListItemHospitalFloor.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHospitalFloor$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemHospitalFloor target, JSONObject source) {
        Object value;
        // A key for which the finder returns null leaves its field untouched, so an absent key
        // keeps whatever value the target already had.
        if ((value = finder.opt(source, "faculty_id")) != null) {
            target.faculty_id = Utils.e(value);
        }
        if ((value = finder.opt(source, "faculty_name")) != null) {
            target.faculty_name = Utils.f(value);
        }
        if ((value = finder.opt(source, "floor")) != null) {
            target.floor = Utils.f(value);
        }
    }
}
