/*
 * Adapts a list of ListItemOperation models to rows of the list_item_operation layout, drawn as a
 * timeline. The base FactoryAdapter gets a ViewHolder for each row view from createViewHolder and
 * gets the layout from getLayoutId. Each holder gets its four views from ButterKnife in its
 * constructor, and bind then picks the row style from the model's flag.
 */
package com.health.zyyy.patient.service.activity.operation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.operation.model.ListItemOperation;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemOperationListAdapter extends
		FactoryAdapter<ListItemOperation> {

	public ListItemOperationListAdapter(Context context) {
		super(context);
	}

	public ListItemOperationListAdapter(Context context,
			List<ListItemOperation> list) {
		super(context, list);
	}

	@Override
	protected ViewHolderFactory<ListItemOperation> createViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	static class ViewHolder implements ViewHolderFactory<ListItemOperation> {

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.time_layout)
		LinearLayout time_layout;

		@InjectView(com.qq.mid.R.id.time)
		TextView time;

		@InjectView(R.id.content)
		TextView content;

		@InjectView(com.qq.mid.R.id.image)
		ImageView image;

		/**
		 * Chooses one of four styles by model.flag. For 0 and 1, setInvisible gets true for the
		 * time block and the content text, and the image shows the begin or end marker. For 2 and
		 * 3 both get false, the image shows the centre icon, the content text takes the begin or
		 * end background, and hour and content are filled in. A flag outside 0 to 3 changes
		 * nothing, so the row keeps whatever the last bind left on the reused views.
		 */
		@Override
		public void bind(ListItemOperation model, int position,
				FactoryAdapter<ListItemOperation> adapter) {
			int pos = model.flag;
			if (pos == 0) {// 开始
				ViewUtils.setInvisible(time_layout, true);
				ViewUtils.setInvisible(content, true);
				image.setBackgroundResource(R.drawable.ico_operation_detail_begin);
			} else if (pos == 1) {// 结束
				ViewUtils.setInvisible(time_layout, true);
				ViewUtils.setInvisible(content, true);
				image.setBackgroundResource(R.drawable.ico_operation_detail_end);
			} else if (pos == 2) {// 开始有内容
				ViewUtils.setInvisible(time_layout, false);
				ViewUtils.setInvisible(content, false);
				image.setBackgroundResource(R.drawable.ico_operation_detail_center);
				content.setBackgroundResource(R.drawable.ico_operation_detail_content_begin);
				time.setText(model.hour);
				content.setText(model.content);
			} else if (pos == 3) {// 结束有内容
				ViewUtils.setInvisible(time_layout, false);
				ViewUtils.setInvisible(content, false);
				image.setBackgroundResource(R.drawable.ico_operation_detail_center);
				content.setBackgroundResource(R.drawable.ico_operation_detail_content_end);
				time.setText(model.hour);
				content.setText(model.content);
			}
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_operation;
	}

}
