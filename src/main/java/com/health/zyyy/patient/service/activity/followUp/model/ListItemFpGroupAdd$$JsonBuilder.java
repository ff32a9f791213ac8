/*
 * Copies id, name and member_list from a JSON object into a ListItemFpGroupAdd, skipping any key
 * whose Finder lookup is null.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItemFpGroupAdd$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemFpGroupAdd target, JSONObject source) {
    Object value = null;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = Utils.d(value);
    }
    
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = Utils.f(value);
    }
    
    value = finder.opt(source, "member_list");
    if (value != null) {
      // The cast throws ClassCastException if the value under member_list is anything other than a
      // JSONArray.
      target.member_list = (JSONArray) value;
    }
  }
}
