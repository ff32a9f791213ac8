/*
 * Shows a list of ListItemHisReport entries as rows of the list_item_user_his_report layout, on
 * top of FactoryAdapter. The adapter supplies the layout id and builds a ViewHolder for a view.
 * Each ViewHolder gets its TextViews once through ButterKnife. bind then copies a report's name,
 * test name, entry time and number into them and turns report_type into one of three labels.
 */
package com.health.zyyy.patient.user.activity.reportHis.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.reportHis.model.ListItemHisReport;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemUerReportAdapter extends FactoryAdapter<ListItemHisReport>{

	public ListItemUerReportAdapter(Context context,List<ListItemHisReport> list) {
		super(context, list);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_user_his_report;
	}

	@Override
	protected ViewHolderFactory<ListItemHisReport> createViewHolder(
			View view) {
		return new ViewHolder(view);
	}
	
	/**
	 * Each annotated id must exist in the view passed to the constructor.
	 */
	static class ViewHolder implements ViewHolderFactory<ListItemHisReport>{
		
		@InjectView(R.id.type)
		TextView type;
		
		@InjectView(R.id.test_name)
		TextView test_name;
		
		@InjectView(R.id.create_time)
		TextView create_time;
		
		@InjectView(R.id.name)
		TextView name;
		
		@InjectView(R.id.report_no)
		TextView report_no;
		
		/**
		 * ButterKnife.inject fills the five annotated fields from view and throws
		 * IllegalStateException if any id is missing.
		 */
		public ViewHolder(View view){
			ButterKnife.inject(this, view);
		}

		/**
		 * The create_time view shows entry_time. report_type is compared as a string, so "0", "1"
		 * and "2" pick the three tip strings. Any other value, including null, matches no branch
		 * and leaves the type text as it was.
		 */
		@Override
		public void bind(ListItemHisReport data, int position,
				FactoryAdapter<ListItemHisReport> parent) {
			//name
			name.setText(data.name);
			//test_name
			test_name.setText(data.test_name);
			//create_time
			create_time.setText(data.entry_time);
			//report_no
			report_no.setText(data.report_no);
			//type
			if("0".equals(data.report_type)){
				type.setText(R.string.report_his_main_tip_1);
			}else if("1".equals(data.report_type)){
				type.setText(R.string.report_his_main_tip_2);
			}else if("2".equals(data.report_type)){
				type.setText(R.string.report_his_main_tip_3);
			}
			
		}
		
		
	}

}
