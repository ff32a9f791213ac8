/*
 * One queue entry whose annotated fields are filled from a JSONObject at construction; flag has no
 * annotation and is not read from JSON.
 */
package com.health.zyyy.patient.home.activity.call.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemCall {
	
	@JsonBuilder
	public long faculty_id;
	@JsonBuilder
	public String faculty_name;
	@JsonBuilder
	public String no;
	@JsonBuilder
	public String user_no;
	@JsonBuilder
	public String date;
	@JsonBuilder
	public String interval;
	@JsonBuilder
	public String faculty_location;
	@JsonBuilder
	public String his_flow_id;
	@JsonBuilder
	public String schedule_date;
	public String flag;
	
	public ListItemCall(JSONObject json) {
		// Fields whose keys are absent keep their Java defaults, 0 for faculty_id and null for the
		// Strings, because the builder assigns only non-null values.
		JsonInject.inject(this, json);
	}

}
