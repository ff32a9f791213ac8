/*
 * Paged list of the patient's discharge records, with PagedItemFragment driving the flow.
 * createItems supplies the empty backing list, createPagerListener supplies the request that
 * parses each page's discharge_record_data entries, and createAdapter supplies the row adapter.
 * Tapping a row opens FollowUpOutBedRecordActivity with that record.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpOutBedAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.FpOutBedDetail;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class FollowUpOutBedListFragment extends PagedItemFragment<FpOutBedDetail> {
	public static FollowUpOutBedListFragment initItems() {
		return new FollowUpOutBedListFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyTextResId(R.string.list_empty);
	}

	@Override
	protected List<FpOutBedDetail> createItems() {
		return new ArrayList<FpOutBedDetail>();
	}

	@Override
	protected ListPagerRequestListener createPagerListener() {
		// Paging starts at page 0, and the fragment itself is passed to the builder as its
		// listener.
		return new RequestPagerBuilder(getActivity(), this)
				.startPage(0)
				.api("api.fp.patient.get.detail")
				.parse("discharge_record_data", FpOutBedDetail.class);
	}

	@Override
	protected FactoryAdapter<FpOutBedDetail> createAdapter(List<FpOutBedDetail> items) {
		return new ListItemFpOutBedAdapter(getActivity(), items);
	}

	@Override
	public void handleItemClick(ListView listView, View view, int position, long id) {
		super.handleItemClick(listView, view, position, id);
		// The base handler runs first. The record opens only while isItemClickable returns true,
		// and the row object is cast to FpOutBedDetail and passed as the "detail" extra.
		if (isItemClickable()) {
			FpOutBedDetail detail = (FpOutBedDetail) listView.getItemAtPosition(position);
			startActivity(new Intent(getActivity(), FollowUpOutBedRecordActivity.class).putExtra("detail", detail));
		}
	}
}
