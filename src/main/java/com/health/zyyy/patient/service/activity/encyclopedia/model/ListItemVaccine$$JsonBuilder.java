/*
 * Copies a vaccine list row from JSON into a ListItemVaccine: id goes through Utils.asLong, and
 * name, date, date1 and last_login go through Utils.asString.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemVaccine$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemVaccine target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "date");
    // As with every key here, a null from finder.opt skips the field and leaves it as it was.
    if (value != null) {
      target.date = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "date1");
    if (value != null) {
      target.date1 = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "last_login");
    // last_login, read last, is what both vaccine adapters show in their second text view.
    if (value != null) {
      target.last_login = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
