/*
 * Copies seventeen keys of a JSON object into a UserHisExpertDoctorDetail, with one finder lookup
 * per key. Only id is converted to long; the rest, including fee, the dates and the flags, are
 * converted with asString. A null lookup skips the assignment, and the field keeps its prior
 * value. Keys must match the JSON spelling exactly.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserHisExpertDoctorDetail$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, UserHisExpertDoctorDetail target, JSONObject root) {
    Object object = null;
    object = finder.opt(root, "id");
    if (object != null) {
      target.id = Utils.asLong(object);
    }
    object = finder.opt(root, "reg_no");
    if (object != null) {
      target.reg_no = Utils.asString(object);
    }
    // fee is stored as a String, not a number, so any arithmetic on it needs parsing first.
    object = finder.opt(root, "fee");
    if (object != null) {
      target.fee = Utils.asString(object);
    }
    object = finder.opt(root, "week_day");
    if (object != null) {
      target.week_day = Utils.asString(object);
    }
    object = finder.opt(root, "date");
    if (object != null) {
      target.date = Utils.asString(object);
    }
    object = finder.opt(root, "reg_id");
    if (object != null) {
      target.reg_id = Utils.asString(object);
    }
    object = finder.opt(root, "doct_name");
    if (object != null) {
      target.doct_name = Utils.asString(object);
    }
    object = finder.opt(root, "dept_name");
    if (object != null) {
      target.dept_name = Utils.asString(object);
    }
    object = finder.opt(root, "name");
    if (object != null) {
      target.name = Utils.asString(object);
    }
    object = finder.opt(root, "pre_date");
    if (object != null) {
      target.pre_date = Utils.asString(object);
    }
    object = finder.opt(root, "clinic_time");
    if (object != null) {
      target.clinic_time = Utils.asString(object);
    }
    object = finder.opt(root, "id_card");
    if (object != null) {
      target.id_card = Utils.asString(object);
    }
    object = finder.opt(root, "am_pm_flag");
    if (object != null) {
      target.am_pm_flag = Utils.asString(object);
    }
    object = finder.opt(root, "is_today");
    if (object != null) {
      target.is_today = Utils.asString(object);
    }
    object = finder.opt(root, "sex");
    if (object != null) {
      target.sex = Utils.asString(object);
    }
    // The mixed-case key yuanquType must match the JSON's casing exactly, unlike the underscore
    // keys around it.
    object = finder.opt(root, "yuanquType");
    if (object != null) {
      target.yuanquType = Utils.asString(object);
    }
    object = finder.opt(root, "is_revocation");
    if (object != null) {
      target.is_revocation = Utils.asString(object);
    }
  }
}
