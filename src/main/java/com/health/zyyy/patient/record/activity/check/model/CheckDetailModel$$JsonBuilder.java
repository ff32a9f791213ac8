/*
 * Copies check_time, content, picture_url and id from a JSON object into a CheckDetailModel. A
 * field is set only when the finder returns a non-null value for its key, so an absent key leaves
 * the field at its prior value, such as null or 0 for id.
 */
package com.health.zyyy.patient.record.activity.check.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class CheckDetailModel$$JsonBuilder
{
  public static void inject(JsonInject.Finder finder, CheckDetailModel model, JSONObject json)
  {
    Object value = finder.opt(json, "check_time");
    if (value != null) {
      model.check_time = Utils.asString(value);
    }
    value = finder.opt(json, "content");
    if (value != null) {
      model.content = Utils.asString(value);
    }
    value = finder.opt(json, "picture_url");
    if (value != null) {
      model.picture_url = Utils.asString(value);
    }
    value = finder.opt(json, "id");
    if (value != null) {
      model.id = Utils.asLong(value);
    }
  }
}
