/*
 * Copies JSON values into a ListItemCall, one key per field, with each key spelled the same as its
 * field. Each key is looked up through find.opt, and only a non-null result is converted and
 * assigned, so an absent key leaves that field at whatever value it already held.
 */
package com.health.zyyy.patient.home.activity.call.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemCall$$JsonBuilder {
  public static void inject(JsonInject.Finder find, ListItemCall target, JSONObject source) {
    Object temp;
    temp = find.opt(source, "faculty_id");
    // faculty_id is the one long field, so it is converted with Utils.e; every other field is a
    // String converted with Utils.f.
    if (temp != null) target.faculty_id = Utils.e(temp);
    temp = find.opt(source, "faculty_name");
    if (temp != null) target.faculty_name = Utils.f(temp);
    temp = find.opt(source, "no");
    if (temp != null) target.no = Utils.f(temp);
    temp = find.opt(source, "user_no");
    if (temp != null) target.user_no = Utils.f(temp);
    temp = find.opt(source, "date");
    if (temp != null) target.date = Utils.f(temp);
    temp = find.opt(source, "interval");
    if (temp != null) target.interval = Utils.f(temp);
    temp = find.opt(source, "faculty_location");
    if (temp != null) target.faculty_location = Utils.f(temp);
    temp = find.opt(source, "his_flow_id");
    if (temp != null) target.his_flow_id = Utils.f(temp);
    temp = find.opt(source, "schedule_date");
    if (temp != null) target.schedule_date = Utils.f(temp);
  }
}
