/*
 * Copies ten keys of a JSON object into a UserHisAverageDetail. Each key is read through the
 * finder, and a null result skips the assignment, so the field keeps its prior value: 0 for id and
 * null for the strings on a fresh target. id is converted with asLong; every other key is
 * converted with asString.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserHisAverageDetail$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, UserHisAverageDetail target, JSONObject root) {
    Object object = null;
    object = finder.opt(root, "id");
    if (object != null) {
      target.id = Utils.asLong(object);
    }
    object = finder.opt(root, "name");
    if (object != null) {
      target.name = Utils.asString(object);
    }
    object = finder.opt(root, "treatment_card");
    if (object != null) {
      target.treatment_card = Utils.asString(object);
    }
    object = finder.opt(root, "appointment_time");
    if (object != null) {
      target.appointment_time = Utils.asString(object);
    }
    // The key is spelled schedul_date, matching the field; changing either spelling alone would
    // stop the value from being copied.
    object = finder.opt(root, "schedul_date");
    if (object != null) {
      target.schedul_date = Utils.asString(object);
    }
    object = finder.opt(root, "schedul_type");
    if (object != null) {
      target.schedul_type = Utils.asString(object);
    }
    object = finder.opt(root, "faculty_name");
    if (object != null) {
      target.faculty_name = Utils.asString(object);
    }
    object = finder.opt(root, "faculty_location");
    if (object != null) {
      target.faculty_location = Utils.asString(object);
    }
    object = finder.opt(root, "status");
    if (object != null) {
      target.status = Utils.asString(object);
    }
    object = finder.opt(root, "type");
    if (object != null) {
      target.type = Utils.asString(object);
    }
  }
}
