/*
 * Copies twelve keys of a JSON object into a UserTimeDetail, with one finder lookup per key. id,
 * his_flow_id and flow_id are converted with asLong, and the other nine become strings. A null
 * lookup skips the assignment and leaves the field at its prior value, which is 0 or null for a
 * new object.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserTimeDetail$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, UserTimeDetail target, JSONObject root) {
    Object object = null;
    object = finder.opt(root, "id");
    if (object != null) {
      target.id = Utils.asLong(object);
    }
    object = finder.opt(root, "his_flow_id");
    if (object != null) {
      target.his_flow_id = Utils.asLong(object);
    }
    object = finder.opt(root, "flow_id");
    if (object != null) {
      target.flow_id = Utils.asLong(object);
    }
    object = finder.opt(root, "status");
    if (object != null) {
      target.status = Utils.asString(object);
    }
    object = finder.opt(root, "pay_type");
    if (object != null) {
      target.pay_type = Utils.asString(object);
    }
    object = finder.opt(root, "name");
    if (object != null) {
      target.name = Utils.asString(object);
    }
    object = finder.opt(root, "show_time");
    if (object != null) {
      target.show_time = Utils.asString(object);
    }
    object = finder.opt(root, "schedul_type");
    if (object != null) {
      target.schedul_type = Utils.asString(object);
    }
    // The key here is treatement_card, while UserHisAverageDetail reads treatment_card; each
    // builder matches only the exact spelling it names.
    object = finder.opt(root, "treatement_card");
    if (object != null) {
      target.treatement_card = Utils.asString(object);
    }
    object = finder.opt(root, "faculty_name");
    if (object != null) {
      target.faculty_name = Utils.asString(object);
    }
    object = finder.opt(root, "faculty_location");
    if (object != null) {
      target.faculty_location = Utils.asString(object);
    }
    object = finder.opt(root, "registered_num");
    if (object != null) {
      target.registered_num = Utils.asString(object);
    }
  }
}
