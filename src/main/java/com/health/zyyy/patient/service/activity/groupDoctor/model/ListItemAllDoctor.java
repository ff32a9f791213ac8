/*
 * Holds one doctor of the full list, including the barcode that the add button passes on.
 * JsonInject fills its fields from JSON through ListItemAllDoctor$$JsonBuilder.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemAllDoctor {

	@JsonBuilder
	public long id;

	@JsonBuilder
	public String name;

	@JsonBuilder
	public String department;

	@JsonBuilder
	public String position;

	@JsonBuilder
	public String barcode;

	@JsonBuilder
	public String type;

	public ListItemAllDoctor(JSONObject jsonObject) {
		JsonInject.inject(this, jsonObject);
	}
}
