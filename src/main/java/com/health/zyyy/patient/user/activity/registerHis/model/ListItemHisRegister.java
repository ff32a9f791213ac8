/*
 * One register-history list entry, filled from JSON in the constructor; the adapter shows its
 * name, its type, and clinic_time or, when that is blank, create_time.
 */
package com.health.zyyy.patient.user.activity.registerHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHisRegister {

  @JsonBuilder
  public long flow_id; // 流水号id

  @JsonBuilder
  public String name; // 名字

  @JsonBuilder
  public String create_time; // 记录创建时间

  @JsonBuilder
  public String clinic_time; // 记录临床时间

  @JsonBuilder
  public String is_read;

  @JsonBuilder
  public String type;


  public ListItemHisRegister(JSONObject jsonObject) {
    JsonInject.inject(this, jsonObject);
  }
}
