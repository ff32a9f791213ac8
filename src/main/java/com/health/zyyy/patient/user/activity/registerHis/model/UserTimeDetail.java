/*
 * Registration detail record with three numeric ids and string fields for status, payment type,
 * name, show time, visit period, card number, department name and location, and registered number,
 * filled from JSON when constructed.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserTimeDetail {

  @JsonBuilder
  public long id; // 数据ID

  @JsonBuilder
  public long his_flow_id; // ID

  @JsonBuilder
  public long flow_id; // ID

  @JsonBuilder
  public String status;

  @JsonBuilder
  public String pay_type; // 支付类型

  @JsonBuilder
  public String name;

  @JsonBuilder
  public String show_time;

  @JsonBuilder
  public String schedul_type; // 就诊时段

  @JsonBuilder
  public String treatement_card; // 就诊卡号

  @JsonBuilder
  public String faculty_name; // 挂号科室名称

  @JsonBuilder
  public String faculty_location;

  @JsonBuilder
  public String registered_num;

  /**
   * Fields get values only through injection here, so building one always needs a JSONObject.
   */
  public UserTimeDetail(JSONObject jsonObject) {
    JsonInject.inject(this, jsonObject);
  }
}
