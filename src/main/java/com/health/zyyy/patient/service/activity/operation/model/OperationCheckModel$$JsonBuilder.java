/*
 * Copies operation_id and is_binding from a JSON object into an OperationCheckModel, both as
 * strings; a key for which finder.opt returns null leaves its field null.
 */
package com.health.zyyy.patient.service.activity.operation.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class OperationCheckModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, OperationCheckModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "operation_id");
    if (value != null) target.operation_id = Utils.asString(value);
    value = finder.opt(source, "is_binding");
    if (value != null) target.is_binding = Utils.asString(value);
  }
}
