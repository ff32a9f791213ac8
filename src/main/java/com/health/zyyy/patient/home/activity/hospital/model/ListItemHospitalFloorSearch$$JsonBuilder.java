/*
 * Copies faculty_id, faculty_name and floor from a JSON object into a ListItemHospitalFloorSearch.
 * The keyword, resultCount and index fields are never touched here.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHospitalFloorSearch$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemHospitalFloorSearch target, JSONObject source) {
        Object value;
        // Each field is written only when the finder returns a non-null value for its key.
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
