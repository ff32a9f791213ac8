/*
 * Holds one send-report list entry, with a long id and string fields that include the
 * delivery_status code. The constructor fills them from a JSONObject through JsonInject, and
 * absent keys keep their Java defaults.
 */
package com.health.zyyy.patient.user.activity.reportHis.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHisSendReport {

	@JsonBuilder
	public String order_id;
	
	@JsonBuilder
	public long id;
	
	@JsonBuilder
	public String test_name;
	
	@JsonBuilder
	public String create_time;
	
	@JsonBuilder
	public String delivery_status;
	
	@JsonBuilder
	public String is_read;
	

	
	public ListItemHisSendReport(JSONObject json) {
		JsonInject.inject(this, json);
	}
}
