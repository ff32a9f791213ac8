/*
 * Fills an OperationDetailModel's bah, name, operation_name and operation_date from the matching
 * JSON keys, each converted with Utils.asString. Keys for which finder.opt returns null are
 * skipped, and those fields stay null.
 */
package com.health.zyyy.patient.service.activity.operation.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class OperationDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, OperationDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "bah");
    if (value != null) target.bah = Utils.asString(value);
    value = finder.opt(source, "name");
    if (value != null) target.name = Utils.asString(value);
    value = finder.opt(source, "operation_name");
    if (value != null) target.operation_name = Utils.asString(value);
    value = finder.opt(source, "operation_date");
    if (value != null) target.operation_date = Utils.asString(value);
  }
}
