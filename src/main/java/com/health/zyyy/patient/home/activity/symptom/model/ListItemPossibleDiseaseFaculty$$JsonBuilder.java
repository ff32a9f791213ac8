/*
 * Copies faculty_id and faculty_name from a JSON object into a ListItemPossibleDiseaseFaculty.
 * Each field is assigned only when the finder returns a non-null value, so missing keys keep the
 * defaults.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemPossibleDiseaseFaculty$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemPossibleDiseaseFaculty target, JSONObject source) {
    Object object = finder.opt(source, "faculty_id");
    if (object != null) {
      target.faculty_id = Utils.asLong(object);
    }
    object = finder.opt(source, "faculty_name");
    if (object != null) {
      target.faculty_name = Utils.asString(object);
    }
  }
}
