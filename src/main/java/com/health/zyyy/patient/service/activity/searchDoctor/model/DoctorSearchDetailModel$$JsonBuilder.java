/*
 * Copies values from a JSONObject into an existing DoctorSearchDetailModel, one key per field,
 * each key named like its field. Each key is looked up with finder.opt and converted by the Utils
 * helper that matches the field's type: asLong for the three ids, asFloat for score and asString
 * for the rest. A key for which opt yields null leaves its field untouched.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class DoctorSearchDetailModel$$JsonBuilder {
  /**
   * obj must already exist, since this method only assigns fields. When opt yields null, the field
   * keeps its previous value, which on a freshly constructed model is 0, 0.0f or null. Example: if
   * opt yields null for every key but "name", only name changes, and id stays 0 and score stays
   * 0.0f.
   */
  public static void inject(JsonInject.Finder finder, DoctorSearchDetailModel obj, JSONObject data) {
      Object value;
      value = finder.opt(data, "id");
      if (value != null) obj.id = Utils.asLong(value);
      value = finder.opt(data, "doct_id");
      if (value != null) obj.doct_id = Utils.asLong(value);
      value = finder.opt(data, "user_id");
      if (value != null) obj.user_id = Utils.asLong(value);
      value = finder.opt(data, "name");
      if (value != null) obj.name = Utils.asString(value);
      value = finder.opt(data, "photo");
      if (value != null) obj.photo = Utils.asString(value);
      value = finder.opt(data, "position");
      if (value != null) obj.position = Utils.asString(value);
      value = finder.opt(data, "number");
      if (value != null) obj.number = Utils.asString(value);
      // score is the only float field, so it alone goes through asFloat.
      value = finder.opt(data, "score");
      if (value != null) obj.score = Utils.asFloat(value);
      value = finder.opt(data, "introduction");
      if (value != null) obj.introduction = Utils.asString(value);
      value = finder.opt(data, "especial_skill");
      if (value != null) obj.especial_skill = Utils.asString(value);
      value = finder.opt(data, "place");
      if (value != null) obj.place = Utils.asString(value);
      value = finder.opt(data, "register_fee");
      if (value != null) obj.register_fee = Utils.asString(value);
      value = finder.opt(data, "faculty_name");
      if (value != null) obj.faculty_name = Utils.asString(value);
      value = finder.opt(data, "status");
      if (value != null) obj.status = Utils.asString(value);
      value = finder.opt(data, "barcode");
      if (value != null) obj.barcode = Utils.asString(value);
      value = finder.opt(data, "is_consulation");
      if (value != null) obj.is_consulation = Utils.asString(value);
      value = finder.opt(data, "consulation_result");
      if (value != null) obj.consulation_result = Utils.asString(value);
      value = finder.opt(data, "scheduleURL");
      if (value != null) obj.scheduleURL = Utils.asString(value);
      value = finder.opt(data, "shareURL");
      if (value != null) obj.shareURL = Utils.asString(value);
  }
}
