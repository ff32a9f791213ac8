/*
 * Shows reminder times as plain text cells in the grid inside each reminder row, one string per
 * cell; bind only sets the text.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemMdeicalReminderTimeAdapter extends FactoryAdapter<String> {

	public ListItemMdeicalReminderTimeAdapter(Context context, List<String> contents) {
		super(context, contents);
	}

	/**
	 * Returning false for every position makes no cell selectable or clickable, so tapping a time
	 * in the grid does nothing.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_time;
	}

	@Override
	protected ViewHolderFactory<String> createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder implements ViewHolderFactory<String> {
		@InjectView(R.id.list_text)
		TextView list_text;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(String obj, int position,
				FactoryAdapter<String> adapter) {

			list_text.setText(obj);
		}
	}
}
