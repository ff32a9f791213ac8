/*
 * Shows a list of ListItemHisSendReport entries as rows of the list_item_user_his_send_report
 * layout, on top of FactoryAdapter. The adapter gives the layout id and wraps each view in a
 * ViewHolder whose four TextViews ButterKnife fills once. bind copies the order id, test name and
 * creation time as text, then maps delivery_status to a label and a text color.
 */
package com.health.zyyy.patient.user.activity.reportHis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.reportHis.model.ListItemHisSendReport;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemUerSendReportAdapter extends FactoryAdapter<ListItemHisSendReport>{

	public ListItemUerSendReportAdapter(Context context,List<ListItemHisSendReport> list) {
		super(context, list);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_user_his_send_report;
	}

	@Override
	protected ViewHolderFactory<ListItemHisSendReport> createViewHolder(
			View view) {
		return new ViewHolder(view);
	}
	
	
	/**
	 * The constructor needs a view that holds all four ids, or ButterKnife.inject throws
	 * IllegalStateException.
	 */
	static class ViewHolder implements ViewHolderFactory<ListItemHisSendReport>{
		
		@InjectView(R.id.order_id)
		TextView order_id;
		
		@InjectView(R.id.test_name)
		TextView test_name;
		
		@InjectView(R.id.create_time)
		TextView create_time;
		
		@InjectView(R.id.delivery_status)
		TextView delivery_status;
		
		
		public ViewHolder(View view){
			ButterKnife.inject(this, view);
		}

		/**
		 * delivery_status is matched as a string against "0", "1", "2" and "4", and each value
		 * sets its own tip string and color. Any other value, such as "3" or null, matches no
		 * branch and keeps the previous text and color.
		 */
		@Override
		public void bind(ListItemHisSendReport data, int position,
				FactoryAdapter<ListItemHisSendReport> parent) {
			//order_id
			order_id.setText(data.order_id);
			//test_name
			test_name.setText(data.test_name);
			//create_time
			create_time.setText(data.create_time);
			//delivery_status
			if("0".equals(data.delivery_status)){
				delivery_status.setText(R.string.send_report_detail_tip_14);
				// Color.parseColor takes the #RRGGBB form, so these constants give fully opaque
				// colors.
				delivery_status.setTextColor(Color.parseColor("#fb7d0d"));
			}else if("1".equals(data.delivery_status)){
				delivery_status.setText(R.string.send_report_detail_tip_15);
				delivery_status.setTextColor(Color.parseColor("#22b41e"));
			}else if("2".equals(data.delivery_status)){
				delivery_status.setText(R.string.send_report_detail_tip_16);
				delivery_status.setTextColor(Color.parseColor("#ef3820"));
			}else if("4".equals(data.delivery_status)){
				delivery_status.setText(R.string.send_report_detail_tip_17);
				delivery_status.setTextColor(Color.parseColor("#646464"));
			}
			
		}
		
		
	}

}
