/*
 * Copies the content, date, hour and flag entries of a JSON object into a ListItemOperation,
 * converting the first three to strings and flag to an int. A key for which finder.opt returns
 * null leaves its field untouched, so a row without flag keeps the default 2.
 */
package com.health.zyyy.patient.service.activity.operation.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemOperation$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemOperation target, JSONObject source) {
    Object value;
    value = finder.opt(source, "content");
    if (value != null) target.content = Utils.asString(value);
    value = finder.opt(source, "date");
    if (value != null) target.date = Utils.asString(value);
    value = finder.opt(source, "hour");
    if (value != null) target.hour = Utils.asString(value);
    value = finder.opt(source, "flag");
    if (value != null) target.flag = Utils.asInt(value);
  }
}
