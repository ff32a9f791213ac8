/*
 * Copies id, class_name and class_path from a JSON object into a ListItemClassName. id passes
 * through Utils.asLong and the two strings through Utils.asString. A key for which finder.opt
 * returns null is skipped, so its field keeps its current value.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemClassName$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "class_name");
    if (value != null) {
      target.class_name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "class_path");
    if (value != null) {
      target.class_path = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
