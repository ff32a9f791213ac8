/*
 * Shows a two-pane list for one building: the left list holds groups returned by the floor search
 * API, and the right list shows the entries of whichever group is selected. onCreate restores id
 * and name, titles the screen with name and requests the data with id. The parser turns each reply
 * entry into a HospitalBulidMainModel, and onDataLoaded wires both adapters. Selection state lives
 * in each model's expanded flag and in currentFloors, and the click handler keeps the two in step.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemHospiatlFloorSecondListAdapter;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemHospitalFloorFirstListAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalBulidMainModel;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalFloor;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 楼层导航
 */
public class HospitalFloorMainActivity extends BaseLoadingActivity<ArrayList<HospitalBulidMainModel>> {

	/**
	 * Both fields are kept across recreation by the saved-state helper and are read in onCreate
	 * for the title and the request parameter.
	 */
	@State int id;
	@State String name;
	
	@InjectView(R.id.build_list)
	ListView build_list;
	@InjectView(R.id.floor_list)
	ListView floor_list;

	/**
	 * The entry list currently shown on the right; each selection points it at another group's
	 * list instead of changing the list in place.
	 */
	public ArrayList<ListItemHospitalFloor> currentFloors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_floor_main);
		ButterKnife.inject(this);
		// Must run before the title and the request below, because both read id and name.
		restoreState(savedInstanceState);
		HeaderView headerView = new HeaderView(this);
		headerView.setTitle(name);
		getType();
	}
	
	private void restoreState(Bundle savedInstanceState){
		BundleUtils.restoreState(this, savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	private void getType() {
		// The request sends id as "build_id" and uses the parser below to shape the reply.
		new RequestPagerBuilder(this).build().api("api.floor.search2.0")
				.param("build_id", id)
				.setParse(new RequestPagerBuilder.RequestPagerParse() {
					@Override
					public ArrayList<Object> parse(JSONObject response) {
						JSONArray jsonArray = response.optJSONArray("list");
						ArrayList<Object> models = new ArrayList<Object>();
						// Each entry in "list" becomes one group: its "faculty_list" supplies the
						// items, and "floor_id" and "floor" become the group's id and name.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.optJSONObject(i);
							JSONArray array = jsonObject.optJSONArray("faculty_list");
							ArrayList<ListItemHospitalFloor> listHospital = new ArrayList<ListItemHospitalFloor>();
							ParseUtil.parseList(listHospital, array, ListItemHospitalFloor.class);
							HospitalBulidMainModel mainModel = new HospitalBulidMainModel();
							mainModel.buildingId = jsonObject.optLong("floor_id");
							mainModel.buildingName = jsonObject.optString("floor");
							mainModel.floors = listHospital;
							models.add(mainModel);
						}
						return models;
					}

				}).request();
	}


	@Override
	public void onDataLoaded(final ArrayList<HospitalBulidMainModel> buildings) {
		// The first row starts expanded and its floors fill the right-hand list; no rows, nothing
		// to show.
		if (buildings == null || buildings.isEmpty()) return;
		buildings.get(0).expanded = true;
		currentFloors = buildings.get(0).floors;

		// Both adapters hold the same model objects that the click handler later changes, so
		// notifyDataSetChanged on the first adapter is enough to redraw the expanded flags.
		final ListItemHospitalFloorFirstListAdapter firstListAdapter = new ListItemHospitalFloorFirstListAdapter(HospitalFloorMainActivity.this, buildings);
		build_list.setAdapter(firstListAdapter);
		final ListItemHospiatlFloorSecondListAdapter secondListAdapter = new ListItemHospiatlFloorSecondListAdapter(HospitalFloorMainActivity.this, currentFloors);
		floor_list.setAdapter(secondListAdapter);


		build_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Exactly one row ends up expanded. With three rows and a tap at position 2, rows
				// 0 and 1 become false and row 2 becomes true.
				for(int i=0; i<buildings.size(); i++) {
					if (i == position) {
						buildings.get(i).expanded = true;
					}else{
						buildings.get(i).expanded = false;
					}
				}

				currentFloors = buildings.get(position).floors;
				// A fresh adapter is set rather than the old one being updated, because
				// currentFloors now refers to a different list.
				ListItemHospiatlFloorSecondListAdapter secondListAdapter = new ListItemHospiatlFloorSecondListAdapter(HospitalFloorMainActivity.this, currentFloors);
				floor_list.setAdapter(secondListAdapter);
				firstListAdapter.notifyDataSetChanged();
			}
		});
	}
}
