/*
 * Reads a department's name and its doctors, with ParseUtil.parseList turning the "list" array
 * into ListItemChildModel entries.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.model;

import com.health.zyyy.patient.common.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListItemDepartModel {
	public String departmentName;
	public ArrayList<ListItemChildModel> children = new ArrayList<ListItemChildModel>();

	public ListItemDepartModel(JSONObject json) {
		// departmentName stays null when "name" is absent.
		if (json.has("name")) {
			departmentName = json.optString("name");
		}
		ParseUtil.parseList(children, json.optJSONArray("list"),
				ListItemChildModel.class);
	}
}
