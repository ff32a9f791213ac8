/*
 * Detail record for an expert-doctor registration. It holds registration number and id, fee,
 * doctor and department, dates, patient identity, and flags for morning or afternoon, today and
 * revocation. It is filled from JSON in the constructor.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserHisExpertDoctorDetail {

  @JsonBuilder
  public long id; // 数据ID

  @JsonBuilder
  public String reg_no; // 诊号

  @JsonBuilder
  public String fee;

  @JsonBuilder
  public String week_day; // 返回日期的周

  @JsonBuilder
  public String date; // 预约数据时间

  @JsonBuilder
  public String reg_id; // 预约ID

  @JsonBuilder
  public String doct_name; // 医师名称

  @JsonBuilder
  public String dept_name; // 科室名称

  @JsonBuilder
  public String name;

  @JsonBuilder
  public String yuanquType;

  @JsonBuilder
  public String pre_date; // 预约时间

  @JsonBuilder
  public String clinic_time;

  @JsonBuilder
  public String id_card; // 身份证

  @JsonBuilder
  public String am_pm_flag; // 上下午标志

  @JsonBuilder
  public String is_today; // 是否是今日

  @JsonBuilder
  public String sex; // 性别

  @JsonBuilder
  public String is_revocation;

  /**
   * Every field except id is a String, so flags such as is_today and is_revocation hold their
   * values as text, not booleans.
   */
  public UserHisExpertDoctorDetail(JSONObject jsonObject) {
    JsonInject.inject(this, jsonObject);
  }
}
