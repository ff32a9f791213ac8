/*
 * Copies id, name and content from a JSON object into a FirstAidDetailModel, converting id with
 * Utils.asLong and the two text keys with Utils.asString. Each assignment is skipped when
 * finder.opt returns null, leaving that field unchanged.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class FirstAidDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.FirstAidDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "content");
    if (value != null) {
      target.content = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
