/*
 * Shows ListItemIdName items as single text cells. FactoryAdapter inflates list_item_my_faculty
 * for each new cell, gets a holder from createViewHolder and calls bind with the item at that
 * position. The holder's constructor fills list_text through ButterKnife, so the field is set
 * before any bind runs.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;

import java.util.List;

import zj.health.zyyy.R;

public class GridItemMyFacultyAdapter extends FactoryAdapter<ListItemIdName> {

	public GridItemMyFacultyAdapter(Context context, List<ListItemIdName> list) {
		super(context, list);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_my_faculty;
	}

	@Override
	protected ViewHolderFactory<ListItemIdName> createViewHolder(View v) {
		return new ViewHolder(v);
	}

	static class ViewHolder implements ViewHolderFactory<ListItemIdName> {

		@InjectView(R.id.list_text)
		TextView list_text;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(ListItemIdName item, int position,
				FactoryAdapter<ListItemIdName> adapter) {
			// Only the item's name is shown; a null name leaves the cell empty.
			list_text.setText(item.name);
		}

	}

}
