/*
 * Copies eight keys of a JSON object into the same-named fields of an FpGroupInfoDetail.GroupInfo,
 * looking each one up through the supplied Finder.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class FpGroupInfoDetail$GroupInfo$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, FpGroupInfoDetail.GroupInfo target, JSONObject source) {
    Object value = null;
    value = finder.opt(source, "id");
    // Whenever the Finder returns null the field is left untouched, so on a new GroupInfo id stays
    // 0 and each string stays null.
    if (value != null) {
      // Only id, the one int field, goes through Utils.d; the seven String fields all go through
      // Utils.f.
      target.id = Utils.d(value);
    }
    
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = Utils.f(value);
    }
    
    value = finder.opt(source, "dept_id");
    if (value != null) {
      target.dept_id = Utils.f(value);
    }
    
    value = finder.opt(source, "dept_name");
    if (value != null) {
      target.dept_name = Utils.f(value);
    }
    
    value = finder.opt(source, "ward_id");
    if (value != null) {
      target.ward_id = Utils.f(value);
    }
    
    value = finder.opt(source, "ward_name");
    if (value != null) {
      target.ward_name = Utils.f(value);
    }
    
    value = finder.opt(source, "create_number");
    if (value != null) {
      target.create_number = Utils.f(value);
    }
    
    value = finder.opt(source, "remark");
    if (value != null) {
      target.remark = Utils.f(value);
    }
  }
}
