/*
 * Holds one examination report parsed from a JSON object. Every field is read with optString or
 * optLong, so a missing key yields an empty string or 0 instead of an exception.
 */
package com.health.zyyy.patient.home.activity.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class JcdModel implements Serializable
{
	private static final long	serialVersionUID	= 1005000629606671250L;

	/** 姓名 */
	public String				name;
	/** 检查项目 */
	public String				item_name;
	/** 检查日期 */
	public String				check_date;
	/** 检查所见 */
	public String				result;
	/** 检查意见 */
	public String				conclusion;
	/** 条形码 */
	public String				barcode;
	public String				is_save;
	public long					examination_id;

	public JcdModel(JSONObject obj)
	{
		name = obj.optString("name");
		// The value comes from the JSON key report_barcode, not barcode.
		barcode = obj.optString("report_barcode");
		examination_id = obj.optLong("examination_id");
		item_name = obj.optString("item_name");
		check_date = obj.optString("check_date");
		result = obj.optString("result");
		conclusion = obj.optString("conclusion");
		// Falls back to "0" when the key is absent.
		is_save = obj.optString("is_save", "0");
	}
}
