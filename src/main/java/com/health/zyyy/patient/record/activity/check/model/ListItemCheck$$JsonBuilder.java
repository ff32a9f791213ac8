/*
 * Copies id, name, type, check_time, is_update and is_picture from JSON into a ListItemCheck. Each
 * field is assigned only when the finder yields a non-null value. id is converted with
 * Utils.asLong, and the other five fields are converted with Utils.asString.
 */
package com.health.zyyy.patient.record.activity.check.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemCheck$$JsonBuilder
{
  public static void inject(JsonInject.Finder finder, ListItemCheck check, JSONObject json)
  {
    Object value = finder.opt(json, "id");
    if (value != null) {
      check.id = Utils.asLong(value);
    }
    value = finder.opt(json, "name");
    if (value != null) {
      check.name = Utils.asString(value);
    }
    value = finder.opt(json, "type");
    if (value != null) {
      check.type = Utils.asString(value);
    }
    value = finder.opt(json, "check_time");
    if (value != null) {
      check.check_time = Utils.asString(value);
    }
    value = finder.opt(json, "is_update");
    if (value != null) {
      check.is_update = Utils.asString(value);
    }
    value = finder.opt(json, "is_picture");
    if (value != null) {
      check.is_picture = Utils.asString(value);
    }
  }
}
