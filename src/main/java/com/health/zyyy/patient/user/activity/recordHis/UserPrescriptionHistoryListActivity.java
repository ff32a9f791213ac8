/*
 * Shows a paged list of prescription history records fetched with the api.prescription.record.list
 * call. onCreate sets the layout, binds the views, titles the header, attaches the empty image and
 * then loads the first page. The records arrive in onDataLoaded, which wraps them in an adapter
 * and attaches an item click listener.
 */
package com.health.zyyy.patient.user.activity.recordHis;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.user.activity.recordHis.adapter.ListItemUserRecordAdapter;
import com.health.zyyy.patient.user.activity.recordHis.model.ListItemUserSurgeryRecord;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class UserPrescriptionHistoryListActivity extends BaseLoadingActivity<ArrayList<ListItemUserSurgeryRecord>> {
	
	@InjectView(R.id.list_view)
	ListView list_view;
	@InjectView(R.id.empty_img)
	ImageView empty_img;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_header);
		// Must follow setContentView, because the views are looked up in the inflated layout and a
		// missing one throws.
		ButterKnife.inject(this);
		
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.his_record_prescription_title);
		
		bindEmptyView();
		
		getType();
	}
	
	private void getType() {
		new RequestPagerBuilder(this).api("api.prescription.record.list")
			.build()
			.parse("list", ListItemUserSurgeryRecord.class)
			.loadFirstPage();
	}
	
	private void bindEmptyView() {
		// The list shows empty_img instead of rows whenever its adapter is empty or not yet set,
		// which covers the time before the first page arrives.
		list_view.setEmptyView(empty_img);
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemUserSurgeryRecord> list) {
		ListItemUserRecordAdapter adapter = new ListItemUserRecordAdapter(this, list);
		list_view.setAdapter(adapter);
		
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				ListItemUserSurgeryRecord item = (ListItemUserSurgeryRecord) list_view.getItemAtPosition(position);
				
			}
		});
		
	}

}
