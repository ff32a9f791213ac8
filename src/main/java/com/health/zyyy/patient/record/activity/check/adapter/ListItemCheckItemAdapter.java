/*
 * Shows the items of a check record, choosing per item between two row forms within one layout.
 * Type "1" gives a name, value and unit row; any other type gives a name with an image driven by
 * value. The holder looks its views up once. bind sets the gone state of both layouts on every
 * call, so neither form's visibility carries over from an earlier bind.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckItem;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemCheckItemAdapter extends FactoryAdapter<ListItemCheckItem> {


	public static Context appContext;


	public ListItemCheckItemAdapter(Context context, List<ListItemCheckItem> datas) {
		super(context, datas);
		// Every new adapter overwrites this shared static context.
		appContext = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_record_check_jyd_main;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory<ListItemCheckItem> createViewHolder(View view) {
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemCheckItem> {

		int position;

		ListItemCheckItem item;


		@InjectView(R.id.jyd_1_layout)
		LinearLayout jyd_1_layout;
		@InjectView(R.id.jyd_2_layout)
		LinearLayout jyd_2_layout;

		@InjectView(R.id.jyd_1_name)
		TextView jyd_1_name;
		@InjectView(R.id.jyd_1_value)
		TextView jyd_1_value;
		@InjectView(R.id.jyd_1_unit)
		TextView jyd_1_unit;

		@InjectView(R.id.jyd_2_name)
		TextView jyd_2_name;
		@InjectView(R.id.jyd_2_image)
		ImageView jyd_2_image;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(ListItemCheckItem model, int position, FactoryAdapter<ListItemCheckItem> adapter) {
			// item holds the model most recently bound to this holder.
			this.item = model;
			// The type test is an exact string match, so a null type or " 1" selects the image
			// form.
			if("1".equals(model.type)){
				ViewUtils.setGone(jyd_1_layout, false);
				ViewUtils.setGone(jyd_2_layout, true);

				jyd_1_name.setText(model.name);
				jyd_1_value.setText(model.value);
				jyd_1_unit.setText(model.unit);
			}else{
				ViewUtils.setGone(jyd_1_layout, true);
				ViewUtils.setGone(jyd_2_layout, false);

				jyd_2_name.setText(model.name);
				// value must likewise equal "1" exactly to show the add icon; any other value,
				// including null, shows the clean icon.
				if("1".equals(model.value)){
					jyd_2_image.setImageResource(R.drawable.ico_check_datas_add);
				}else{
					jyd_2_image.setImageResource(R.drawable.ico_check_datas_clean);
				}
			}
		}


	}

}
