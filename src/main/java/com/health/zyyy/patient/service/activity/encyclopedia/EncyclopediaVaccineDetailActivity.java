/*
 * Shows one vaccine's details, fetched by id, as a list of titled sections, with a menu that can
 * be toggled to jump between them. onCreate injects the views, restores vaccineName and vaccineId,
 * sets up the header, then requests the detail. onDataLoaded turns the returned model into eight
 * title/content rows. It gives the same rows to both the content list and the menu list, so a menu
 * row's position equals its section's position. The header's small right image toggles the menu's
 * visibility.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleMenuAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;
import com.health.zyyy.patient.service.activity.encyclopedia.model.VaccineDetailModel;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class EncyclopediaVaccineDetailActivity extends BaseLoadingActivity<VaccineDetailModel> {

	@InjectView(R.id.list_view) 
	ListView list_view;
	@InjectView(R.id.empty) 
	TextView empty;
	@InjectView(R.id.list_title)
	ScrollListView list_title;
	@Nullable
	@State 
	String vaccineName;
	/**
	 * Sent as the "id" request parameter. It stays 0 when no "id" extra was given and no saved
	 * state exists.
	 */
	@Nullable 
	@State 
	long vaccineId;
	/**
	 * Rows shared by the content adapter and the menu adapter. This class only ever appends to the
	 * list, so each onDataLoaded call adds eight more rows.
	 */
	List<ListItemTitleContext> contextItems = new ArrayList<ListItemTitleContext>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
		ButterKnife.inject(this);
		// State is restored before setupHeader and loadDetail, because they read vaccineName and
		// vaccineId.
		restoreState(savedInstanceState);
		setupHeader();
		
		loadDetail();
	}

	/**
	 * Requests "api.bacterin.detail" for vaccineId. The "bacterin" field is parsed into a
	 * VaccineDetailModel, which is delivered to onDataLoaded.
	 */
	private void loadDetail() {
		new RequestBuilder(this).api("api.bacterin.detail")
		.param("id", vaccineId)
		.parse("bacterin", VaccineDetailModel.class).request();
	}
	
	private void setupHeader(){
		// The header's small right image is the view whose clicks the injector sends to getType.
		new HeaderView(this).setTitle(vaccineName)
		.setRightSmallImageHidden(R.drawable.bg_detail_more);
	}
	
	@OnClick(R.id.header_right_small)
	public void getType(){
		if(list_title.getVisibility() == View.VISIBLE){
			ViewUtils.setGone(list_title, true);
		}else{
			ViewUtils.setGone(list_title, false);
		}
	}

	@Override
	public void onDataLoaded(VaccineDetailModel model) {
		// The order of these rows fixes the section order: name, alphabet, disease prevented,
		// inoculation position, way, count, dosage count and memo.
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_1),model.name));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_2), model.bacterin_alphabet));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_3), model.prophylaxis_disease));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_4), model.inoculation_position));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_5), model.inoculation_way));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_6), model.inoculation_count));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_7), model.inoculation_dosage_count));
		contextItems.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_8), model.memo));
		ListItemTitleContextAdapter adapter=new ListItemTitleContextAdapter(this,contextItems);
		list_view.setAdapter(adapter);
		
		// The menu uses the same rows, so tapping menu row n scrolls the content list to row n
		// through setSelection.
		ListItemTitleMenuAdapter menuAdapter = new ListItemTitleMenuAdapter(this, contextItems);
		list_title.setAdapter(menuAdapter);
		list_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				list_view.setSelection(position);
			}
		});
	}
	
	private void restoreState(Bundle savedInstanceState) {
		BundleUtils.restoreState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

}
