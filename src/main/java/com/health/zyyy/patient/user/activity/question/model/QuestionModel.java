/*
 * Holds one question entry with a numeric id, its text and a url, and fills these from a JSON
 * object when constructed.
 */
package com.health.zyyy.patient.user.activity.question.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class QuestionModel {

	@JsonBuilder
	public long id;
	
	@JsonBuilder
	public String question;
	
	@JsonBuilder
	public String url;

	public QuestionModel( JSONObject json) {
		JsonInject.inject(this, json);
	}
}
