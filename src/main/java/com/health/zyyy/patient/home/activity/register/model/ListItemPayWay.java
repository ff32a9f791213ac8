/*
 * Reads one payment option's id, name, use status and parameter from JSON. index starts at 0, and
 * the constructor never touches it, so callers set it themselves.
 */
package com.health.zyyy.patient.home.activity.register.model;

import org.json.JSONObject;

public class ListItemPayWay {

	public long   id;
	public String payName;
	public String useStatus;
	public String param;
	public int    index = 0;

	public ListItemPayWay(JSONObject obj){
		id = obj.optLong("id");
		payName = obj.optString("pay_name");
		useStatus = obj.optString("use_status");
		param = obj.optString("param");
	}
}
