/*
 * Holds one doctor's detail record read from JSON. The constructor hands the whole object to
 * JsonInject.inject. The nineteen fields marked @JsonBuilder match, name for name, the keys that
 * DoctorSearchDetailModel$$JsonBuilder copies.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.model;

import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctorQuestion;
import com.health.zyyy.patient.service.activity.online.model.ListItemWeekModel;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class DoctorSearchDetailModel {
    @JsonBuilder
    public long id;
	@JsonBuilder
    public long  doct_id; 
	@JsonBuilder
    public long user_id;
	@JsonBuilder
	public String name;
	@JsonBuilder
	public String photo;
	@JsonBuilder
	public String position;
	@JsonBuilder
	public String  number;
	@JsonBuilder
	public float score;
	@JsonBuilder
	public String introduction;
	@JsonBuilder
	public String  especial_skill;
	@JsonBuilder
	public String place;
	@JsonBuilder
	public String register_fee;
	@JsonBuilder
	public String faculty_name;
	@JsonBuilder
	public String status;
	@JsonBuilder
	public String barcode;
	@JsonBuilder
	public String is_consulation;
	@JsonBuilder
	public String consulation_result;
	@JsonBuilder
    public String scheduleURL;
	@JsonBuilder
    public String shareURL;
	public ArrayList<ListItemHotDoctorQuestion> hotQuestions;
	public ArrayList<ListItemWeekModel> weekItems;
    public DoctorSearchDetailModel(JSONObject json){
		JsonInject.inject(this,json);
    }
}
