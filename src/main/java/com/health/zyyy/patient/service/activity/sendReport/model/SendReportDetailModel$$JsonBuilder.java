/*
 * Copies the ten delivery-order fields of a SendReportDetailModel from a JSONObject, each under
 * the key of the same name. A field is set only when finder.opt returns non-null, so absent keys
 * keep Java defaults, null for the nine strings and 0 for id.
 */
package com.health.zyyy.patient.service.activity.sendReport.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class SendReportDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, SendReportDetailModel target, JSONObject jsonObject) {
    Object field;
    if ((field = finder.opt(jsonObject, "name")) != null) {
      target.name = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "address")) != null) {
      target.address = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "phone")) != null) {
      target.phone = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "delivery_status")) != null) {
      target.delivery_status = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "delivery_name")) != null) {
      target.delivery_name = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "create_time")) != null) {
      target.create_time = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "flag")) != null) {
      target.flag = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "order_id")) != null) {
      target.order_id = Utils.f(field);
    }
    // id is the only numeric key, matching the long field in the model.
    if ((field = finder.opt(jsonObject, "id")) != null) {
      target.id = Utils.e(field);
    }
    if ((field = finder.opt(jsonObject, "delivery_no")) != null) {
      target.delivery_no = Utils.f(field);
    }
  }
}
