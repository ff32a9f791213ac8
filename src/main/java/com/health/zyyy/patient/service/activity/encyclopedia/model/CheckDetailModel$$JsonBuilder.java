/*
 * Copies the id, the name and the three item_* keys of a JSON object into a CheckDetailModel, one
 * key at a time in a fixed order. Each key is read with finder.opt and converted with Utils.asLong
 * or Utils.asString only when a value comes back. A key whose lookup yields null leaves its field
 * untouched.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class CheckDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.CheckDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "item_description");
    if (value != null) {
      target.item_description = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "item_reference");
    if (value != null) {
      target.item_reference = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "item_value");
    if (value != null) {
      target.item_value = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
