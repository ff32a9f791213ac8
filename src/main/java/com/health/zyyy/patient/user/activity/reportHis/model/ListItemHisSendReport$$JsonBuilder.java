/*
 * Copies order_id, id, test_name, create_time, delivery_status and is_read from a JSONObject into
 * a ListItemHisSendReport. Each key is read through the finder and converted with Utils. A field
 * is assigned only when the finder returns non-null, so absent keys leave the target's value
 * unchanged, for example 0 for id.
 */
package com.health.zyyy.patient.user.activity.reportHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHisSendReport$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemHisSendReport target, JSONObject source) {
    Object object;
    object = finder.opt(source, "order_id");
    if (object != null) {
      target.order_id = Utils.asString(object);
    }
    object = finder.opt(source, "id");
    if (object != null) {
      target.id = Utils.asLong(object);
    }
    object = finder.opt(source, "test_name");
    if (object != null) {
      target.test_name = Utils.asString(object);
    }
    object = finder.opt(source, "create_time");
    if (object != null) {
      target.create_time = Utils.asString(object);
    }
    object = finder.opt(source, "delivery_status");
    if (object != null) {
      target.delivery_status = Utils.asString(object);
    }
    object = finder.opt(source, "is_read");
    if (object != null) {
      target.is_read = Utils.asString(object);
    }
  }
}
