/*
 * Holds one report list entry, with ids as longs and every other value, is_read included, as a
 * String. The constructor fills the fields from a JSONObject through JsonInject.
 */
package com.health.zyyy.patient.user.activity.reportHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHisReport {

	@JsonBuilder
	public String test_name;
	
	@JsonBuilder
	public long id;
	
	@JsonBuilder
	public long report_id;
	
	@JsonBuilder
	public String name;
	
	@JsonBuilder
	public String report_type;
	
	@JsonBuilder
	public String report_no;
	
	@JsonBuilder
	public String entry_time;
	
	@JsonBuilder
	public String is_read;
	

	
	/**
	 * Fields whose keys are absent from json stay at their Java defaults.
	 */
	public ListItemHisReport(JSONObject json) {
		JsonInject.inject(this, json);
	}
}
