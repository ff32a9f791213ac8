/*
 * Maps one schedule table row from a JSON object, whose keys are short codes, onto named string
 * fields. The morning and afternoon slots each carry their own id and sequence value.
 */
package com.health.zyyy.patient.home.activity.register.model;

import org.json.JSONObject;

public class ListItemSchedulTableModel {


	public    String deptCode;
	public    String deptName;
	public    String doctorName;
	public    String price;
	public    String clinicAddress;
	public    String morningDoctorId;
	public    String morningDoctorSeq;
	public    String area;
	public    String afternoonDoctorId;
	public    String afternoonDoctorSeq;
	public    String doctorNo;
	public    String doctorType;

	/**
	 * Leaves every field null so a row can be filled by hand; the JSON constructor instead gives
	 * empty strings for missing keys.
	 */
	public ListItemSchedulTableModel(){

	}

	public ListItemSchedulTableModel(JSONObject obj){
		deptCode = obj.optString("ksdm");
		deptName = obj.optString("ksmc");
		doctorName = obj.optString("zjxm");
		price = obj.optString("price");
		clinicAddress = obj.optString("mzdz");
		morningDoctorId = obj.optString("swjsh");
		morningDoctorSeq = obj.optString("swzgxh");
		area = obj.optString("xq");
		afternoonDoctorId = obj.optString("xwjsh");
		afternoonDoctorSeq = obj.optString("xwzgxh");
		doctorNo = obj.optString("zjgh");
		doctorType = obj.optString("zjlb");

	}


}
