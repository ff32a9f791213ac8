/*
 * Holds a doctor's name, type, url and invitation code, which JsonInject fills from a JSON object
 * through the matching builder's inject.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class BarcodeDoctorModel {

	@JsonBuilder
	public String name;

	@JsonBuilder
	public String type;

	@JsonBuilder
	public String url;

	@JsonBuilder
	public String invitation_code;

	public BarcodeDoctorModel(JSONObject jsonObject) {
		JsonInject.inject(this, jsonObject);
	}
}
