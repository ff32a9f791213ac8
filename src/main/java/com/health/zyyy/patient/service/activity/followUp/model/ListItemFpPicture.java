/*
 * Holds one picture entry built from a JSON object, and flattens the url_list array into a plain
 * list of URL strings for display.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItemFpPicture {

	@JsonBuilder
	public int id;
	@JsonBuilder
	public String time;
	@JsonBuilder
	public String class_name;
	@JsonBuilder
	public JSONArray url_list;

	public ArrayList<Integer> idList;
	public ArrayList<String> urls;//图片地址列表

	public ListItemFpPicture() {
	}

	public ListItemFpPicture(JSONObject jo) {
		JsonInject.inject(this, jo);
		urls = new ArrayList<String>();
		// url_list must already be set from jo before this loop runs. Each element's url string is
		// added in array order, and an element without a url key adds an empty string.
		for (int i = 0; i < url_list.length(); i++) {
			JSONObject job = url_list.optJSONObject(i);
			String url = job.optString("url");
			urls.add(url);
		}
	}
}
