/*
 * Holds one instant message, either read from a server JSON object or built locally from text with
 * fromContent.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.home.activity.home.adapter.MediaTypeViewListenter;

import org.json.JSONObject;

public class InstantMessagingModel extends MediaTypeViewListenter {

	public long senderId;
	public long time;
	public String senderName;
	public String senderPhoto;
	public String content;
	public long contentId;
	public String voiceTime;
	public String date;
	public String isMe;
	public String enable;
	public String msgType;
	public int viewType;

	public InstantMessagingModel(JSONObject obj) {
		// optLong gives 0 and optString gives an empty string for a missing key. viewType is never
		// set here, so it stays 0.
		senderId = obj.optLong("sender_id");
		time = obj.optLong("time");
		senderName = obj.optString("sender_name");
		senderPhoto = obj.optString("sender_photo");
		content = obj.optString("content");
		contentId = obj.optLong("content_id");
		voiceTime = obj.optString("voice_time");
		date = obj.optString("date");
		isMe = obj.optString("is_me");
		enable = obj.optString("enable");
		msgType = obj.optString("msg_type");
	}

	public InstantMessagingModel() {

	}

	public static InstantMessagingModel fromContent(String content) {

		// Only content, viewType 3 and today's date from SexDateUtils are set. The other strings
		// stay null and the numbers stay 0, unlike the JSON constructor's empty strings.
		InstantMessagingModel model = new InstantMessagingModel();
		model.content = content;
		model.viewType = 3;
		model.date = SexDateUtils.getToday();
		return model;
	}
}
