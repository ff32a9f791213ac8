/*
 * Holds the header of one lab test report parsed from a JSON object. A missing string key becomes
 * an empty string, and a missing assay_id becomes 0.
 */
package com.health.zyyy.patient.home.activity.report.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class JydModel implements Serializable
{
	private static final long			serialVersionUID	= -7094128431264751993L;

	/** 姓名 */
	public String						name;
	/** 项目 */
	public String						test_name;
	/** 条形码 */
	public String						barcode;
	/** 检验时间 */
	public String						send_time;
	public String						entry_time;
	/** 标本类型 */
	public String						sample_type;
	/** 来源类型 */
	public String						source_type;
	/** 0:未保存,1:已保存 */
	public String						is_save;
	/** 子项目列表 */
	public List<ListItemJydModel>	list_model;
	/**
	 * Boxed from optLong, so after construction it holds 0 rather than null when the key is
	 * missing.
	 */
	public Long							assay_id;

	/**
	 * The constructor never reads list_model, so it stays null until assigned. barcode is taken
	 * from the report_barcode key.
	 */
	public JydModel(JSONObject obj)
	{
		name = obj.optString("name");
		barcode = obj.optString("report_barcode");
		assay_id = obj.optLong("assay_id");
		test_name = obj.optString("test_name");
		sample_type = obj.optString("sample_type");
		source_type = obj.optString("source_type");
		is_save = obj.optString("is_save", "0");

		send_time = obj.optString("send_time");
		entry_time = obj.optString("entry_time");
	}
}
