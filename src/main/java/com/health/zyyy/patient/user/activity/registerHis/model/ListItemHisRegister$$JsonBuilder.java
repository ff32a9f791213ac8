/*
 * Fills a ListItemHisRegister from a JSON object one key at a time. Each of the six keys is looked
 * up through the finder. Only a non-null result is converted and stored: flow_id as long, the rest
 * as String. A null lookup leaves the field at its prior value, which is 0 or null for a new
 * object.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHisRegister$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemHisRegister target, JSONObject root) {
    Object object = null;
    object = finder.opt(root, "flow_id");
    if (object != null) {
      target.flow_id = Utils.asLong(object);
    }
    object = finder.opt(root, "name");
    if (object != null) {
      target.name = Utils.asString(object);
    }
    object = finder.opt(root, "create_time");
    if (object != null) {
      target.create_time = Utils.asString(object);
    }
    object = finder.opt(root, "clinic_time");
    if (object != null) {
      target.clinic_time = Utils.asString(object);
    }
    object = finder.opt(root, "is_read");
    if (object != null) {
      target.is_read = Utils.asString(object);
    }
    object = finder.opt(root, "type");
    if (object != null) {
      target.type = Utils.asString(object);
    }
  }
}
