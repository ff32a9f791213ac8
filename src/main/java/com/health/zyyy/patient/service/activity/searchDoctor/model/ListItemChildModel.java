/*
 * Builds one doctor entry of a department list from JSON and stores the JSON "id" as doctorId.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.model;

import org.json.JSONObject;

public class ListItemChildModel {
	public  long doctorId;
	public  ListItemChildModel(JSONObject json)
	{
		 doctorId =json.optLong("id");
		 name=json.optString("name");
		 photo=json.optString("photo");
		// position and number are set only when their key exists, so they stay null when it is
		// absent.
		if(json.has("position")){
		 position=json.optString("position");
		}
		if(json.has("number")){
			number=json.optString("number");
		}
		
	}
    public String name;
    public String photo;
    public String position;
    public String number;
}
