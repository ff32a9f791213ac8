/*
 * Copies id, name and is_hurry from a JSON object into a ListItemPossibleDiesease. Each field is
 * assigned only when the finder returns a non-null value, so an absent key leaves that field's
 * current value untouched.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemPossibleDiesease$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemPossibleDiesease target, JSONObject source) {
    Object object = finder.opt(source, "id");
    if (object != null) {
      target.id = Utils.asLong(object);
    }
    object = finder.opt(source, "name");
    if (object != null) {
      target.name = Utils.asString(object);
    }
    object = finder.opt(source, "is_hurry");
    if (object != null) {
      target.is_hurry = Utils.asString(object);
    }
  }
}
