/*
 * Copies values from a JSONObject onto a ListItemMedicalHistory, one key at a time: id, name,
 * detail, type, time and is_update. Each key is looked up through the finder, and a field is
 * written only when that lookup returns non-null. Keys absent from the source therefore leave the
 * object's existing values in place.
 */
package com.health.zyyy.patient.record.activity.medicalHistory.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * Inject helper class generated for {@link ListItemMedicalHistory}.
 */
public class ListItemMedicalHistory$$JsonBuilder {

  @SuppressWarnings("unchecked")
  public static void inject(JsonInject.Finder finder, ListItemMedicalHistory obj, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      // id is the one numeric field; every other key passes through Utils.asString.
      obj.id = Utils.asLong(value);
    }

    value = finder.opt(source, "name");
    if (value != null) {
      obj.name = Utils.asString(value);
    }

    value = finder.opt(source, "detail");
    if (value != null) {
      obj.detail = Utils.asString(value);
    }

    value = finder.opt(source, "type");
    if (value != null) {
      obj.type = Utils.asString(value);
    }

    value = finder.opt(source, "time");
    if (value != null) {
      obj.time = Utils.asString(value);
    }

    value = finder.opt(source, "is_update");
    if (value != null) {
      obj.is_update = Utils.asString(value);
    }
  }
}
