/*
 * Shows the doctors that match a search keyword, grouped by date, in a sticky-header list.
 * onCreate binds the views and restores the saved keyword. It then sets the empty-list message and
 * sends a paged request that also carries the hospital type chosen on
 * RegisterHospitalSelectActivity. The response is flattened into ListItemExpertDoctor items, and
 * onDataLoaded receives that list and installs the adapter.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemExpertSchdulAdapter;
import com.health.zyyy.patient.home.activity.register.model.DoctorSchedulModel;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

public class RegisterExpertSearchFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemExpertDoctor>> {

	/**
	 * Kept across recreation by the companion state class; it is used both in the empty-list
	 * message and as the search parameter.
	 */
	@State
	String keyword;

	@InjectView(R.id.list_view)
	StickyListHeadersListView list_view;

	@InjectView(R.id.empty)
	TextView empty;

	@InjectView(R.id.step_type_3)
	LinearLayout step_type_3;

	@InjectView(R.id.type_3_step_2)
	TextView type_3_step_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_doctor_schedul);
		ButterKnife.inject(this);
		restoreState(savedInstanceState);
		new HeaderView(this).setTitleResource(R.string.register_type_3);

		showEmptyState();
		searchDoctors(keyword);
	}

	/**
	 * Formats keyword into the empty text and makes that view the list's empty view, so a search
	 * with no results shows the message; the second step label is also marked selected.
	 */
	private void showEmptyState() {
		empty.setText(getString(R.string.search_doctor_list_empty, keyword));
		list_view.setEmptyView(empty);
		ViewUtils.setGone(step_type_3, false);
		type_3_step_2.setSelected(true);
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemExpertDoctor> doctors) {
		ListItemExpertSchdulAdapter adapter = new ListItemExpertSchdulAdapter(this, doctors);
		list_view.setAdapter(adapter);
	}

	/**
	 * The result depends on the static hospitalType, so it follows whichever hospital was last
	 * picked on the selection screen.
	 */
	private void searchDoctors(String keyword) {
		new RequestPagerBuilder(this).api("api.zyyy.zjyy.doctor.search.list2.0").param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType).param("keyword", keyword).setParse(new RequestPagerBuilder.RequestPagerParse() {

			@Override
			public ArrayList<Object> parse(JSONObject json) {
				ArrayList<Object> doctors = new ArrayList<Object>();
				JSONArray list = json.optJSONArray("list");
				// A missing or empty "list" array yields an empty result rather than an error.
				if (list != null && list.length() > 0) {
					// each date group carries its own list of doctors with schedules
					for (int i = 0; i < list.length(); i++) {
						String weekDay = list.optJSONObject(i).optString("show_date");
						String day = list.optJSONObject(i).optString("date");
						JSONArray docList = list.optJSONObject(i).optJSONArray("doctor");
						// Flattens the groups into one list: two date groups holding 3 and 2
						// doctors give 5 items, each tagged with its group's show_date and date
						// and carrying its own parsed schedule list.
						for (int j = 0; j < docList.length(); j++) {
							JSONArray schedulListArray = docList.optJSONObject(j).optJSONArray("schedulList");
							ArrayList<DoctorSchedulModel> schedulList = new ArrayList<DoctorSchedulModel>();
							ParseUtil.parseList(schedulList, schedulListArray, DoctorSchedulModel.class);
							ListItemExpertDoctor doctor = new ListItemExpertDoctor(docList.optJSONObject(j));
							doctor.showDate = weekDay;
							doctor.date = day;
							doctor.schedules = schedulList;
							doctors.add(doctor);
						}
					}
				}
				return doctors;
			}
		}).build().request();
	}

	private void restoreState(Bundle savedInstanceState) {
		BundleUtils.restoreState(this, savedInstanceState);
	}

	/**
	 * Adds keyword to outState after the superclass saves its own state, so the next onCreate can
	 * hand it to restoreState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}
}
