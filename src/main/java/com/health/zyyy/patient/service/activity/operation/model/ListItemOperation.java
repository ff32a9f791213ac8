/*
 * Holds one timeline row: date, hour, content text and a flag from 0 to 3 that picks how the row
 * is drawn.
 */
package com.health.zyyy.patient.service.activity.operation.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemOperation {

	/**
	 * Builds marker rows with no text; bind reads hour and content only for flags 2 and 3.
	 */
	public ListItemOperation(int flag) {
		this.flag = flag;
	}

	public ListItemOperation(JSONObject jsonObject) {
		JsonInject.inject(this, jsonObject);
	}

	@JsonBuilder
	public String date;

	@JsonBuilder
	public String hour;

	@JsonBuilder
	public String content;
	// 0:显示开头 1：显示结束 2：开头有内容 3：结束有内容
	@JsonBuilder
	public int flag = 2;
}
