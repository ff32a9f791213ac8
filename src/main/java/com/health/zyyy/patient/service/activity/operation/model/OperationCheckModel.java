/*
 * Carries the operation_id and is_binding strings read from a JSON object by its only constructor.
 */
package com.health.zyyy.patient.service.activity.operation.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class OperationCheckModel {
	
	@JsonBuilder
	public String operation_id;
	
	@JsonBuilder
	public String is_binding;
	
	public OperationCheckModel(JSONObject jsonObject){
		JsonInject.inject(this, jsonObject);
	}
}
