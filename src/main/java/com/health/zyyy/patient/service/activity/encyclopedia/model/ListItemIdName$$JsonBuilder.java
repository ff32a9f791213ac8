/*
 * Copies id and name from a JSON object into a ListItemIdName, converting with Utils.asLong and
 * Utils.asString and skipping either key when finder.opt returns null.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemIdName$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
