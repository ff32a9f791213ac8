/*
 * Copies id, name, type, value, unit, unit_id and is_show from JSON into a ListItemCheckItem. Each
 * field is set only when the finder returns non-null. id and unit_id go through Utils.asLong, and
 * the rest go through Utils.asString.
 */
package com.health.zyyy.patient.record.activity.check.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemCheckItem$$JsonBuilder
{
  public static void inject(JsonInject.Finder finder, ListItemCheckItem item, JSONObject json)
  {
    Object value = finder.opt(json, "id");
    if (value != null) {
      item.id = Utils.asLong(value);
    }
    value = finder.opt(json, "name");
    if (value != null) {
      item.name = Utils.asString(value);
    }
    value = finder.opt(json, "type");
    if (value != null) {
      item.type = Utils.asString(value);
    }
    value = finder.opt(json, "value");
    if (value != null) {
      item.value = Utils.asString(value);
    }
    value = finder.opt(json, "unit");
    if (value != null) {
      item.unit = Utils.asString(value);
    }
    value = finder.opt(json, "unit_id");
    if (value != null) {
      item.unit_id = Utils.asLong(value);
    }
    value = finder.opt(json, "is_show");
    if (value != null) {
      item.is_show = Utils.asString(value);
    }
  }
}
