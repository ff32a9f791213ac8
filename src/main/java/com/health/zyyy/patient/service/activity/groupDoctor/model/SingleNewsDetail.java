/*
 * Holds one news item's name, type, content and create time, read with optString so that each
 * missing key yields an empty string.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import org.json.JSONObject;

public class SingleNewsDetail {

	public String name;

	public String type;

	public String content;

	public String createTime;

	public SingleNewsDetail(JSONObject jsonObject) {
		type = jsonObject.optString("type");
		name = jsonObject.optString("name");
		content = jsonObject.optString("content");
		createTime = jsonObject.optString("create_time");
	}
}
