/*
 * Lists ListItemCall rows showing the interval, number and faculty name, with a star that follows
 * the item's flag, and filters the rows by faculty name. The first filter run copies the current
 * items into originalList; every later run filters that copy, so empty text brings back the full
 * list. publishResults replaces items with the result and notifies the list. The constructor
 * stores context, mode and item count in static fields, so these values are shared by every
 * instance.
 */
package com.health.zyyy.patient.home.activity.call.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.call.model.ListItemCall;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class ListItemCallAdapter extends FactoryAdapter<ListItemCall> implements Filterable {
	public static Context context;
	public static int mode,itemCount;
	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemCall> {
		@InjectView(R.id.date)
		TextView date;
		@InjectView(R.id.no)
		TextView no;
		@InjectView(R.id.faculty_name)
		TextView faculty_name;
		@InjectView(R.id.star)
		ImageView star;
		
		public ViewHolder(View convertView) {
			ButterKnife.inject(this, convertView);
		}

		@Override
		public void bind(ListItemCall item, int pos, FactoryAdapter<ListItemCall> adapter) {
			date.setText(item.interval);
			no.setText(item.no);
			faculty_name.setText(item.faculty_name);
			// Only the exact string "1" selects the star; null or any other flag leaves it
			// unselected.
			if ("1".equals(item.flag)) {
				star.setSelected(true);
			} else {
				star.setSelected(false);
			}
		}
	}

	public ListItemCallAdapter(Context context, List<ListItemCall> items, int mode) {
		super(context, items);
		ListItemCallAdapter.itemCount = items == null ? 0 : items.size();
		ListItemCallAdapter.mode = mode;
		ListItemCallAdapter.context = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_call;
	}

	@Override
	protected ViewHolderFactory<ListItemCall> createViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	/**
	 * Stays null until the first filter run, then keeps that snapshot of items, because
	 * publishResults later replaces items with filtered subsets.
	 */
	public List<ListItemCall> originalList;
	private final Object lock = new Object();
	private MyFilter filter;

	@Override
	public Filter getFilter() {
		// The filter is created once and reused, so its results always come from the same
		// originalList.
		if (filter == null) {
			filter = new MyFilter();
		}
		return filter;
	}

	@SuppressLint("DefaultLocale")
	private class MyFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence filterText) {

			FilterResults results = new FilterResults();

			// performFiltering runs on the Filter's worker thread; lock guards every copy of
			// originalList.
			if (originalList == null) {
				synchronized (lock) {
					originalList = new ArrayList<ListItemCall>(items);
				}
			}

			if (filterText == null || filterText.length() == 0) {
				List<ListItemCall> list = null;
				synchronized (lock) {
					list = new ArrayList<ListItemCall>(originalList);
				}
				results.values = list;
				results.count = list.size();
			} else {
				// The text is lowercased in the default locale, and a row matches when its
				// lowercased faculty_name contains that text anywhere; for example, "log" matches
				// "Cardiology".
				final String prefixString = filterText.toString()
						.toLowerCase();

				List<ListItemCall> values = null;
				synchronized (lock) {
					values = new ArrayList<ListItemCall>(originalList);
				}

				final int count = values.size();
				ArrayList<ListItemCall> newValues = new ArrayList<ListItemCall>();

				for (int i = 0; i < count; i++) {
					final ListItemCall value = values.get(i);
					if (value.faculty_name.toLowerCase().contains(prefixString)) {
						newValues.add(value);
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// publishResults runs on the UI thread; items and the static itemCount take the
			// filtered list and its size.
			items = (List<ListItemCall>) results.values;
			ListItemCallAdapter.itemCount = items == null ? 0 : items.size();

			// A non-empty result redraws the rows; zero results invalidates the data set instead.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
