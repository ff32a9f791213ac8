/*
 * Fills a ListItemSendReport from a JSONObject, one key per field of the same name. A field is
 * written only when finder.opt returns non-null, so a missing key leaves it as it was: 0 for
 * ordercar_id and null for the three strings on a new object.
 */
package com.health.zyyy.patient.service.activity.sendReport.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemSendReport$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemSendReport target, JSONObject jsonObject) {
    Object field;
    if ((field = finder.opt(jsonObject, "ordercar_id")) != null) {
      target.ordercar_id = Utils.e(field);
    }
    if ((field = finder.opt(jsonObject, "report_type")) != null) {
      target.report_type = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "report_no")) != null) {
      target.report_no = Utils.f(field);
    }
    if ((field = finder.opt(jsonObject, "test_name")) != null) {
      target.test_name = Utils.f(field);
    }
  }
}
