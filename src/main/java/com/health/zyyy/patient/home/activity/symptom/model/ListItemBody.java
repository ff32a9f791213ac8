/*
 * Holds one body part read from a JSON object, with missing keys giving id 0 and an empty name,
 * and supplies the name as its adapter key.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import org.json.JSONObject;

/**
 * 症状检查人体部位列表数据类
 */
public class ListItemBody implements FactoryAdapter.AdapterSingleKeyListener {
	public long id;
	public String name;
	
	public ListItemBody(JSONObject data){
		id = data.optLong("id");
		name = data.optString("name");
	}
	
	@Override
	public String getKey() {
		return name;
	}
}
