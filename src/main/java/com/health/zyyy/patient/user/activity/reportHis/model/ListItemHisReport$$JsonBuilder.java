/*
 * Copies values from a JSONObject into the public fields of a ListItemHisReport. For each of eight
 * keys, inject asks the finder for the value and converts it with Utils.asString or Utils.asLong.
 * It assigns the field only when the finder returns non-null.
 */
package com.health.zyyy.patient.user.activity.reportHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHisReport$$JsonBuilder {
  /**
   * A missing key leaves its field at its current value: null for the Strings, and 0 for id and
   * report_id on a new object. For example, JSON holding only test_name and id sets those two and
   * leaves the other six untouched.
   */
  public static void inject(JsonInject.Finder finder, ListItemHisReport target, JSONObject source) {
    Object object;
    object = finder.opt(source, "test_name");
    if (object != null) {
      target.test_name = Utils.asString(object);
    }
    object = finder.opt(source, "id");
    if (object != null) {
      target.id = Utils.asLong(object);
    }
    object = finder.opt(source, "report_id");
    if (object != null) {
      target.report_id = Utils.asLong(object);
    }
    object = finder.opt(source, "name");
    if (object != null) {
      target.name = Utils.asString(object);
    }
    object = finder.opt(source, "report_type");
    if (object != null) {
      target.report_type = Utils.asString(object);
    }
    object = finder.opt(source, "report_no");
    if (object != null) {
      target.report_no = Utils.asString(object);
    }
    object = finder.opt(source, "entry_time");
    if (object != null) {
      target.entry_time = Utils.asString(object);
    }
    object = finder.opt(source, "is_read");
    if (object != null) {
      target.is_read = Utils.asString(object);
    }
  }
}
