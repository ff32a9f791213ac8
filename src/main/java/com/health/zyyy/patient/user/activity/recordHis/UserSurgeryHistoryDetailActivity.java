/*
 * Shows one surgery record: name, sex, age, department, doctor and date as text, plus five
 * labelled entries in a key-value list. onCreate restores saved state, inflates and binds the
 * layout, sets the title and requests api.medical.record.detail with recordId as the id parameter.
 * The parse hook keeps only the response's record object. onDataLoaded then fills the views from a
 * JSON object's fields.
 */
package com.health.zyyy.patient.user.activity.recordHis;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.adapter.ListItemKeyValueAdapter;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.model.ListItemKeyValueModel;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.widget.LinearListView;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class UserSurgeryHistoryDetailActivity extends BaseLoadingActivity<JSONObject> {
	
	@InjectView(R.id.name) TextView name;
	@InjectView(R.id.sex) TextView sex;
	@InjectView(R.id.age) TextView age;
	@InjectView(R.id.department) TextView department;
	@InjectView(R.id.doctor) TextView doctor;
	@InjectView(R.id.date) TextView date;
	@InjectView(R.id.list_view) LinearListView list_view;
	
	/**
	 * Sent as the id parameter of the detail request, so it must be set before getType runs; the
	 * list screen supplies it as the id extra.
	 */
	String recordId;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before getType, so any state restored here is in place when the request reads
		// recordId.
		BundleUtils.restoreState(this, savedInstanceState);
		setContentView(R.layout.layout_user_record_surgery_detail);
		ButterKnife.inject(this);
		
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.his_record_surgery_detail_title);
		
		initViews();
		
		getType();
	}
	
	private void getType() {
		new RequestBuilder(this).api("api.medical.record.detail").param("id", recordId).
			setParse(new RequestBuilder.RequestParse() {
				
				@Override
				public Object parse(JSONObject source) {
					// optJSONObject returns null instead of throwing when record is absent or is
					// not an object.
					return source.optJSONObject("record");
				}
			}).request();
	}
	
	private void initViews() {
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}
	
	@Override
	public void onDataLoaded(JSONObject source) {
		
		// optString does not throw on a missing key, so an absent field shows as blank text
		// instead of stopping the screen.
		String my_name = source.optString("name");
		String my_sex = source.optString("sex");
		String my_age = source.optString("age");
		String my_dept = source.optString("dept");
		String my_doctor = source.optString("doctor");
		String my_date = source.optString("date");
		
		name.setText(my_name);
		sex.setText(my_sex);
		age.setText(my_age);
		department.setText(my_dept);
		doctor.setText(my_doctor);
		date.setText(my_date);
		
		// The five rows appear on screen in this order, each pairing a string-resource label with
		// the raw value under its key.
		ArrayList<ListItemKeyValueModel> list = new ArrayList<ListItemKeyValueModel>();
		list.add(new ListItemKeyValueModel(getString(R.string.his_record_surgery_detail_tip_7), source.optString("zd")));
		list.add(new ListItemKeyValueModel(getString(R.string.his_record_surgery_detail_tip_8), source.optString("zs")));
		list.add(new ListItemKeyValueModel(getString(R.string.his_record_surgery_detail_tip_9), source.optString("clff")));
		list.add(new ListItemKeyValueModel(getString(R.string.his_record_surgery_detail_tip_10), source.optString("tgjc")));
		list.add(new ListItemKeyValueModel(getString(R.string.his_record_surgery_detail_tip_11), source.optString("xbs")));
		
		ListItemKeyValueAdapter adapter = new ListItemKeyValueAdapter(this, list);
		list_view.setAdapter(adapter);
		
	}

}
