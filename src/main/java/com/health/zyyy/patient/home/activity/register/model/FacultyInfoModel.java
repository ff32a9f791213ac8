/*
 * Copies one department's schedule details from a JSON object into public fields. Missing keys
 * become empty strings, zero or false, as optString, optLong and optBoolean return.
 */
package com.health.zyyy.patient.home.activity.register.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class FacultyInfoModel {

	public long           id;
	public String         name;
	public String         remark;
	public String         modifiedTime;
	public String         addedTime;
	public String         currentTime;
	public boolean        hasMorning;
	public boolean        hasAfternoon;
	public String         availableStatus;
	/**
	 * The constructor never assigns this list, so it stays null until outside code sets it.
	 */
	public ArrayList<ListItemDate> dates;

	public FacultyInfoModel(JSONObject obj) {
		id = obj.optLong("id");
		name = obj.optString("name");
		remark = obj.optString("remark");
		modifiedTime = obj.optString("m_time");
		addedTime = obj.optString("a_time");
		currentTime = obj.optString("now");
		hasMorning = obj.optBoolean("morning");
		hasAfternoon = obj.optBoolean("afternoon");
		availableStatus = obj.optString("is_can");
	}
}
