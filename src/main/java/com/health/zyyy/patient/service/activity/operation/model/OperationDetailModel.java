/*
 * Holds the header fields of one operation's details plus a list of its timeline rows.
 */
package com.health.zyyy.patient.service.activity.operation.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class OperationDetailModel {

	public OperationDetailModel(JSONObject jsonObject) {
		JsonInject.inject(this, jsonObject);
	}

	@JsonBuilder
	public String bah;

	@JsonBuilder
	public String name;
	
	@JsonBuilder
	public String operation_name;

	@JsonBuilder
	public String operation_date;

	public ArrayList<ListItemOperation> operations;
}
