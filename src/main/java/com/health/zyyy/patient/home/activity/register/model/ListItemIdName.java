/*
 * An id and name pair, built either from JSON or directly; the selected flag starts false and only
 * outside code changes it.
 */
package com.health.zyyy.patient.home.activity.register.model;

import org.json.JSONObject;

public class ListItemIdName {

	public long    id;
	public String  name;
	public boolean selected;

	public ListItemIdName(JSONObject obj){
		id = obj.optLong("id");
		name = obj.optString("name");
	}

	public ListItemIdName(long id, String name) {
		this.id = id;
		this.name = name;
	}
}
