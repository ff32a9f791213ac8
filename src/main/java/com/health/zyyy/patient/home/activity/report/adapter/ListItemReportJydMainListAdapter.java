/*
 * Shows the sub-results of one lab report as list rows that cannot be clicked. Each constructor
 * stores its context in a static field. The static ViewHolder reads that field to format the unit
 * and reference-range text. getLayoutId and createViewHolder give FactoryAdapter the row layout
 * and a holder for each row view, and the holder's bind fills that row from one ListItemJydModel.
 */
package com.health.zyyy.patient.home.activity.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.report.model.ListItemJydModel;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemReportJydMainListAdapter extends FactoryAdapter<ListItemJydModel>
{

	/**
	 * Shared by all instances, and each constructor overwrites it, so the holders use the context
	 * of the adapter built most recently.
	 */
	public static Context context;

	public ListItemReportJydMainListAdapter(Context context)
	{
		super(context);
		ListItemReportJydMainListAdapter.context = context;
	}

	public ListItemReportJydMainListAdapter(Context context, List<ListItemJydModel> mList)
	{
		super(context, mList);
		ListItemReportJydMainListAdapter.context = context;
	}

	/**
	 * Returning false for every position makes no row selectable or clickable.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		return false;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.list_item_report_jyd_main;
	}

	@Override
	protected ViewHolderFactory<ListItemJydModel> createViewHolder(View convertView)
	{
		return new ViewHolder(convertView);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter<ListItemJydModel>
	{
		@InjectView(R.id.item_name)
		TextView	item_name;
		@InjectView(R.id.result_data)
		TextView	result_data;
		@InjectView(R.id.result_unit)
		TextView	result_unit;
		@InjectView(R.id.ref_range)
		TextView	ref_range;
		@InjectView(R.id.result_state)
		ImageView	result_state;

		/**
		 * Fills the five view fields from the row view. If the layout lacks any of the five ids,
		 * the injection throws IllegalStateException.
		 */
		public ViewHolder(View convertView)
		{
			ButterKnife.inject(this, convertView);
		}

		@Override
		public void bind(ListItemJydModel data, int position, FactoryAdapter<ListItemJydModel> adapter)
		{
			item_name.setText(data.item_name);
			result_data.setText(data.result_data);
			result_unit.setText(context.getString(R.string.report_1_main_tip_12, data.result_unit));
			// Joins the two bounds with a hyphen before formatting. For example, low "3.5" and
			// high "5.5" give "3.5-5.5", and two empty bounds give just "-".
			ref_range.setText(context.getString(R.string.report_1_main_tip_11, data.ref_range_low + "-" + data.ref_range_high));

			// Spaces are removed before matching, so " ↑ " selects the high icon. Any other value,
			// including an empty string, clears the image so that no icon from an earlier bind of
			// this holder remains.
			if ("↓".equals(data.result_state.replace(" ", "")))
				result_state.setImageResource(R.drawable.ico_check_datas_low);
			else if ("↑".equals(data.result_state.replace(" ", "")))
				result_state.setImageResource(R.drawable.ico_check_datas_hight);
			else if ("-".equals(data.result_state.replace(" ", "")))
				result_state.setImageResource(R.drawable.ico_check_datas_clean);
			else if ("+".equals(data.result_state.replace(" ", "")))
				result_state.setImageResource(R.drawable.ico_check_datas_add);
			else
				result_state.setImageDrawable(null);
		}
	}
}
