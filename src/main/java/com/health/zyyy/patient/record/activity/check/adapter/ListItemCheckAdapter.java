/*
 * Shows check records as rows of name and check time. getLayoutId supplies the row layout.
 * createViewHolder wraps a row view in a holder that looks up the name and time views once, and
 * bind writes one record's values into them.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheck;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemCheckAdapter extends FactoryAdapter<ListItemCheck> {


	public static Context appContext;


	public ListItemCheckAdapter(Context context, List<ListItemCheck> datas) {
		super(context, datas);
		// The static field is overwritten by every new adapter, so it holds the context of the
		// most recently constructed one.
		appContext = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_record_check;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory<ListItemCheck> createViewHolder(View view) {
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemCheck> {
		@InjectView(com.qq.mid.R.id.time)
		TextView time;
		@InjectView(R.id.name)
		TextView name;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(ListItemCheck model, int position, FactoryAdapter<ListItemCheck> adapter) {
			time.setText(model.check_time);

			name.setText(model.name);
		}
	}

}
