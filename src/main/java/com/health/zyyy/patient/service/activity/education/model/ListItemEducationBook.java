/*
 * Holds one education book read from a JSON object. Because opt getters never throw, absent keys
 * become 0 for the numbers and empty strings for the text.
 */
package com.health.zyyy.patient.service.activity.education.model;

import org.json.JSONObject;

public class ListItemEducationBook {
	/**
	 * notebookId forms part of the SharedPreferences key for read progress, and number is the
	 * total that progress is shown against.
	 */
	public long notebookId;
	public long number;
	public String name;
	public String url;
	public String isFeedback;
	public String feedbackContent;
	public String feedbackUrl;

	public ListItemEducationBook(JSONObject json) {
		this.notebookId = json.optLong("notebook_id");
		this.number = json.optLong("number");
		this.name = json.optString("name");
		this.url = json.optString("url");
		this.isFeedback = json.optString("is_feedback");
		this.feedbackContent = json.optString("feedback_content");
		this.feedbackUrl = json.optString("feedback_url");
	}

}
