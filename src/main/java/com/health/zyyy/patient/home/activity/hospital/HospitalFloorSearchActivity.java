/*
 * Lets the user search by keyword and shows the matches in a sticky-header list grouped by
 * building. Each search callback starts a new request. The parser flattens every building's floor
 * entries into one list and tags each entry with its building's name, its building's position and
 * its place within that building. onDataLoaded then puts the result into a new adapter.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.CustomSearchView;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemFloorSearchAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalFloorSearch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

/**
 * 科室搜索
 * */
public class HospitalFloorSearchActivity extends BaseLoadingActivity<ArrayList<ListItemHospitalFloorSearch>>
	implements CustomSearchView.OnSearchListener
{
	@InjectView(R.id.list_view)
	StickyListHeadersListView list_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_stick_with_search);
		ButterKnife.inject(this);
		HeaderView headerView = new HeaderView(this);
		headerView.setTitleResource(R.string.hospital_floor);
		CustomSearchView customSearchView = new CustomSearchView(this);
		// Registers this activity so each submitted key reaches onSearch.
		customSearchView.setHintRes(R.string.hospital_floor_search).setOnSearchListener(this);
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemHospitalFloorSearch> data) {
		// Each result replaces the list's adapter outright, so earlier results are not merged in.
		ListItemFloorSearchAdapter adapter = new ListItemFloorSearchAdapter(HospitalFloorSearchActivity.this, data);
		list_view.setAdapter(adapter);
	}

	@Override
	public void onSearch(String key) {
		searchFloors(key);
	}

	/**
	 * Every call sends a new request with the key as "keyword".
	 */
	private void searchFloors(String key) {
		RequestPagerBuilder builder = new RequestPagerBuilder(this);
		builder.build().api("api.floor.search")
				.param("keyword", key)
				.setParse(new RequestPagerBuilder.RequestPagerParse() {
					@Override
					public ArrayList<Object> parse(JSONObject response) {
						JSONArray array = response.optJSONArray("list");
						ArrayList<Object> models = new ArrayList<Object>();
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.optJSONObject(i);
							String buildName = jsonObject.optString("build_name");
							JSONArray floorList = jsonObject.optJSONArray("floorList");
							// A building without a "floorList" array adds no entries, so its index
							// never appears in the results.
							if (floorList == null) continue;
							for(int j=0; j<floorList.length(); j++) {
								ListItemHospitalFloorSearch m = new ListItemHospitalFloorSearch(floorList.optJSONObject(j));
								//标记条目在所属楼栋中的位置：0 唯一，1 首条，2 中间，3 末条
								if(floorList.length() == 1) {
									m.resultCount = 0;
								}else if(floorList.length() > 1){
									if(j==0) {
										m.resultCount = 1;
									}else if(j > 0 && j < floorList.length() - 1) {
										m.resultCount = 2;
									}else {
										m.resultCount = 3;
									}
								}
								// keyword and index hold the building name and the building's
								// position in "list", so all entries from one building share both
								// values.
								m.keyword = buildName;
								m.index = i;
								models.add(m);
							}
						}
						return models;
					}
				}).request();
	}

	@Override
	public boolean shouldSearch(String key) {
		return true;
	}
}
