/*
 * Copies title and context from a JSON object into a ListItemTitleContext through Utils.asString.
 * A key is skipped whenever finder.opt returns null, so that field keeps its current value.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemTitleContext$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext target, JSONObject source) {
    Object value;
    value = finder.opt(source, "title");
    if (value != null) {
      target.title = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "context");
    if (value != null) {
      target.context = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
