/*
 * Holds one possible disease, and its constructor fills the three annotated fields from JSON
 * through JsonInject.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * 症状检查 可能病症fragment listview数据类
 */
public class ListItemPossibleDiesease {
	@JsonBuilder
	public long id;
	@JsonBuilder
	public String name;
	@JsonBuilder
	public String is_hurry;

	public ListItemPossibleDiesease(JSONObject data){
		JsonInject.inject(this, data);
	}
}
