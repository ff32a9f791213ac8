/*
 * Holds the bank payment fields read from one JSON reply. Any missing key becomes an empty string
 * through optString.
 */
package com.health.zyyy.patient.home.activity.register.model;

import org.json.JSONObject;

public class BankPayModel {

	public String	orderData;
	public String	signData;
	public String	htmlPost;

	public BankPayModel(JSONObject obj){
		orderData = obj.optString("order_data");
		signData = obj.optString("sign_data");
		htmlPost = obj.optString("htmlPost");
	}

}
