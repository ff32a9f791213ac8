/*
 * Holds one section of a book (its id, title, sequence label and HTML content), read with opt
 * getters so that missing keys become 0 or empty strings.
 */
package com.health.zyyy.patient.service.activity.education.model;

import org.json.JSONObject;

public class ListItemEducationMenu {

	public long id;
	public String name;
	public String seq;
	public String content;

	public ListItemEducationMenu(JSONObject json) {
		this.id = json.optLong("id");
		this.name = json.optString("name");
		this.seq = json.optString("seq");
		this.content = json.optString("content");
	}

}
