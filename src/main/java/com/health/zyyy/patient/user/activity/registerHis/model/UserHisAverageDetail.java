/*
 * Detail record for a register-history entry: visit card, appointment date and time, schedule
 * type, department name and location, status and type. Every field is a string except the numeric
 * id, and all are filled from JSON when the object is constructed.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserHisAverageDetail {

  @JsonBuilder
  public long id; // 数据ID

  @JsonBuilder
  public String name;


  @JsonBuilder
  public String treatment_card; // 就诊卡号

  @JsonBuilder
  public String appointment_time; // 预约时间

  @JsonBuilder
  public String schedul_date; // 预约日期

  @JsonBuilder
  public String schedul_type; // 预约类型

  @JsonBuilder
  public String faculty_name; // 科室名称

  @JsonBuilder
  public String faculty_location; // 科室地址

  @JsonBuilder
  public String status; // 状态

  @JsonBuilder
  public String type; // 记录类型

  public UserHisAverageDetail(JSONObject jsonObject) {
    JsonInject.inject(this, jsonObject);
  }
}
