/*
 * Adapts a list of ListItemEducationMenu entries to list rows through FactoryAdapter. The subclass
 * tells the base class which row layout to use and builds a holder from each row view through
 * createViewHolder. That holder's bind writes one row's text. EducationContextAdapter uses this
 * adapter for the contents page of a book.
 */
package com.health.zyyy.patient.service.activity.education.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.education.model.ListItemEducationMenu;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemEducationMenuListAdapter extends FactoryAdapter<ListItemEducationMenu> {

	public ListItemEducationMenuListAdapter(Context context) {
		super(context);
	}

	public ListItemEducationMenuListAdapter(Context context, List<ListItemEducationMenu> list) {
		super(context, list);
	}

	@Override
	protected ViewHolderFactory<ListItemEducationMenu> createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_education_menu;
	}

	/**
	 * ButterKnife fills menu from the row view inside the constructor, so the field is set before
	 * bind runs.
	 */
	static class ViewHolder implements ViewHolderFactory<ListItemEducationMenu> {
		@InjectView(R.id.menu) TextView menu;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(ListItemEducationMenu item, int position, FactoryAdapter<ListItemEducationMenu> adapter) {
			// The row text is the sequence label, a Chinese enumeration comma, then the name, for
			// example "3、name".
			menu.setText((item.seq + "、" + item.name));
		}
	}

}
