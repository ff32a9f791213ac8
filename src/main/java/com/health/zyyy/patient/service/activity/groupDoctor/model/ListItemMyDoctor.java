package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemMyDoctor {

	@JsonBuilder
	public long id;

	@JsonBuilder
	public String name;

	@JsonBuilder
	public String url;

	// 1医生，2群组，-1添加 -2搜索
	@JsonBuilder
	public String type;

	@JsonBuilder
	public String is_read;

	@JsonBuilder
	public String status;

	@JsonBuilder
	public long target_id;

	/**
	 * Builds a local entry, such as the -1 and -2 rows, with only type and name. url stays null;
	 * is_read is "1", as an entry has no messages, so the adapter shows no news badge. id and
	 * target_id stay 0.
	 */
	public ListItemMyDoctor(String type, String name) {
		this.type = type;
		this.name = name;
		this.is_read = "1";
	}

	public ListItemMyDoctor(JSONObject jsonObject) {
		JsonInject.inject(this, jsonObject);
	}
}
