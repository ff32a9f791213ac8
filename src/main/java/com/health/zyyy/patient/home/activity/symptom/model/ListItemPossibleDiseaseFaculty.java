/*
 * Holds one department of possible diseases. Only the id and name come from JSON. expanded starts
 * false, and the constructor leaves diseases null.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 可能病症 科室item 数据类
 */
public class ListItemPossibleDiseaseFaculty {
	@JsonBuilder
	public long faculty_id;
	@JsonBuilder
	public String faculty_name;
	public Boolean expanded;//是否已点击展开该科室的所有病症
	public ArrayList<ListItemPossibleDiesease> diseases;
	
	public ListItemPossibleDiseaseFaculty(JSONObject data){
		JsonInject.inject(this, data);
		expanded = false;
	}
}
