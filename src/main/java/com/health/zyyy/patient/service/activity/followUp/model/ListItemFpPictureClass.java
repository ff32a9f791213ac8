/*
 * Holds an id and a name read from a JSON object; the only constructor hands that object to
 * JsonInject.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemFpPictureClass {

	@JsonBuilder
	public int id;
	@JsonBuilder
	public String name;

	public ListItemFpPictureClass(JSONObject jo) {
		JsonInject.inject(this, jo);
	}
}
