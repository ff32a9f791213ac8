/*
 * Holds one physical examination report. JsonInject fills its @JsonBuilder fields from a JSON
 * object when the object is constructed.
 */
package com.health.zyyy.patient.home.activity.report.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.io.Serializable;

import org.json.JSONObject;

public class TjdModel implements Serializable
{
	private static final long	serialVersionUID	= -3592446704871267945L;

	/** 体检卡号 */
	@JsonBuilder
	public String				tijiankahao;
	/** 体检编码 */
	@JsonBuilder
	public String				tijianbianma;
	/** 姓名 */
	@JsonBuilder
	public String				name;
	@JsonBuilder
	public String				test_name;
	/** 总检日期 */
	@JsonBuilder
	public String				zongjianriqi;
	/** 总检小结 */
	@JsonBuilder
	public String				zongjianxiaojie;
	/** 诊断汇总 */
	@JsonBuilder
	public String				zhenduanhuizong;
	/** 0:未保存,1:已保存 */
	@JsonBuilder
	public String				is_save				= "0";
	public long					bgfm_id;

	public TjdModel(JSONObject json)
	{
		// The matching TjdModel$$JsonBuilder sets a field only when its key gives a non-null
		// value. So is_save keeps its "0" default when the key is absent.
		JsonInject.inject(this, json);
	}
}
