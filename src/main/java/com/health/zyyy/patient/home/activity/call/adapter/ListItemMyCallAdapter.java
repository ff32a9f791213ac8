/*
 * Shows the user's own call numbers as read-only rows, with each ListItemCall filling seven text
 * views. isEnabled returns false for every position, so rows cannot be selected or clicked. The
 * constructor keeps its context in a static field for bind to read, and it does not store the mode
 * argument.
 */
package com.health.zyyy.patient.home.activity.call.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.call.model.ListItemCall;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.List;

import zj.health.zyyy.R;

// 我的叫号
public class ListItemMyCallAdapter extends FactoryAdapter<ListItemCall>{
	/**
	 * Because this field is static, bind uses the context of the most recently built adapter.
	 */
	public static Context context;
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	static class ViewHolder implements
			FactoryAdapter.ViewHolderFactory<ListItemCall> {
		@InjectView(R.id.date)
		TextView date;
		@InjectView(R.id.no)
		TextView no;
		@InjectView(R.id.faculty_name)
		TextView faculty_name;
		@InjectView(R.id.user_no)
		TextView user_no;
		@InjectView(R.id.schedule_date)
		TextView schedule_date;
		@InjectView(R.id.faculty_location)
		TextView faculty_location;
		@InjectView(R.id.his_flow_id)
		TextView his_flow_id;

		public ViewHolder(View convertView) {
			ButterKnife.inject(this, convertView);
		}

		@Override
		public void bind(ListItemCall item, int pos,
				FactoryAdapter<ListItemCall> adapter) {
			date.setText(item.interval);
			no.setText(item.no);
			faculty_name.setText(item.faculty_name);
			user_no.setText(item.user_no);
			// A schedule_date of "1" shows call_tip_15; any other value, including null, shows
			// call_tip_16.
			schedule_date.setText("1".equals(item.schedule_date) ? context.getText(R.string.call_tip_15) : context.getText(R.string.call_tip_16));
			faculty_location.setText(item.faculty_location);
			his_flow_id.setText(item.his_flow_id);
			
		}
	}

	public ListItemMyCallAdapter(Context context, List<ListItemCall> items,
			int mode) {
		super(context, items);
		// The context must be set here before any row is bound, since bind reads it to load the
		// schedule text.
		ListItemMyCallAdapter.context = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_call_my;
	}

	@Override
	protected ViewHolderFactory<ListItemCall> createViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}
}
