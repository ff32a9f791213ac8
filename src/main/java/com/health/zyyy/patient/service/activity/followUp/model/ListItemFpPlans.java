/*
 * Carries thirteen public fields, all marked @JsonBuilder and all text except the int age, and
 * fills them by handing a JSON object to JsonInject in the only constructor.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * 随访计划list item
 */
public class ListItemFpPlans {

	@JsonBuilder
	public int age;
	@JsonBuilder
	public String serial_no;
	@JsonBuilder
	public String name;
	@JsonBuilder
	public String sex;
	@JsonBuilder
	public String flup_type;
	@JsonBuilder
	public String user_id;
	@JsonBuilder
	public String regist_no;
	@JsonBuilder
	public String flup_time_plan;
	@JsonBuilder
	public String flup_time_real;
	@JsonBuilder
	public String flup_doctor;
	@JsonBuilder
	public String flup_status;
	@JsonBuilder
	public String discharge_date;
	@JsonBuilder
	public String discharge_diagnosis;

	public ListItemFpPlans(JSONObject jo) {
		// No defaults are applied afterwards, so every field holds whatever JsonInject leaves in
		// it.
		JsonInject.inject(this, jo);
	}

}
