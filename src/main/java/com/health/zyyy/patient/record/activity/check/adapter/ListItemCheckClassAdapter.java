/*
 * Lists check classes in a sticky-header list. getHeaderId groups rows by the first character of
 * remark, and getHeaderView draws each header through a tagged holder. Each row's state sets
 * margins that place it alone, at the top, in the middle or at the bottom of a block.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AdapterItemUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckClass;

import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.zyyy.R;

public class ListItemCheckClassAdapter extends FactoryAdapter<ListItemCheckClass> implements StickyListHeadersAdapter {

	private boolean headersDisabled;

	private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();

	public ListItemCheckClassAdapter(Context context, List<ListItemCheckClass> datas) {
		super(context, datas);
	}
	public int getPositionForSection(CharSequence c) {
		// Looks the section up by its string form; an unknown section maps to position 0.
		Integer indexForSection = indexMap.get(c.toString());
		return indexForSection == null ? 0 : indexForSection;
	}

	@Override
	public long getHeaderId(int position) {
		// With headers disabled every row shares id 0, so all rows fall under one header.
		if (headersDisabled) {
			return 0;
		} else {
			final ListItemCheckClass m = getItem(position);
			// Rows are grouped by the character code of remark's first character; e.g. remark
			// "Blood" gives 'B' = 66. An empty or null remark falls back to the fixed id 0x23, so
			// all such rows share one header.
			if (TextUtils.isEmpty(m.remark)) {
				return 0x23;
			}
			return m.remark.charAt(0);
		}
	}
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		// A recycled header view keeps its holder in the tag, so view lookups happen only on first
		// inflation.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_hospital_floor_sticky_header, parent, false);
			holder = new HeaderViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		holder.bindTitle(getItem(position));
		return convertView;
	}
	@Override
	protected FactoryAdapter.ViewHolderFactory<ListItemCheckClass> createViewHolder(View view) {
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_hospital_floor_around;
	}

	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemCheckClass> {

		@InjectView(R.id.list_text)
		TextView list_text;
		@InjectView(R.id.item_layout)
		LinearLayout item_layout;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(ListItemCheckClass model, int position, FactoryAdapter<ListItemCheckClass> adapter) {
			list_text.setText(model.name);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: state 0 gets space above and below, 1 only above, 2 none and
			// 3 only below. Any other state leaves the params and background the view already had.
			if(model.state == 0){
				lp.setMargins(50, 30, 50, 30);
				item_layout.setLayoutParams(lp);
				AdapterItemUtils.setCallItemBackground(item_layout, 0, 1);
			}else if(model.state == 1){
				lp.setMargins(50, 30, 50, 0);
				item_layout.setLayoutParams(lp);
				AdapterItemUtils.setCallItemBackground(item_layout, 0, 3);
			}else if(model.state == 2){
				lp.setMargins(50, 0, 50, 0);
				item_layout.setLayoutParams(lp);
				AdapterItemUtils.setCallItemBackground(item_layout, 1, 3);
			}else if(model.state == 3){
				lp.setMargins(50, 0, 50, 30);
				item_layout.setLayoutParams(lp);
				AdapterItemUtils.setCallItemBackground(item_layout, 2, 3);
			}
		}
	}

	static class HeaderViewHolder {
		@InjectView(R.id.list_title)
		TextView text;

		public HeaderViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		public void setTitle(CharSequence title) {
			text.setText(title);
		}

		public void bindTitle(ListItemCheckClass obj) {
			// The title depends on flags, not on the remark test getHeaderId uses: flags -1 shows
			// "#", and any other value shows remark as is.
			text.setText(obj.flags == -1 ? "#" : obj.remark);
		}
	}
}
