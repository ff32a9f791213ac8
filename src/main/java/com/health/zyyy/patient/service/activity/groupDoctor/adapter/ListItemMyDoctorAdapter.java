/*
 * Shows each ListItemMyDoctor as a row with a round icon, a name and a news marker, using the
 * list_item_group_doctor layout. The type string picks the icon: "1" loads the item's url into the
 * CircleImageView, while "2", "-1" and "-2" set fixed drawables. is_read decides whether the news
 * marker is visible. The constructor stores its context in a static field, which bind passes to
 * the image loader.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.model.ListItemMyDoctor;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class ListItemMyDoctorAdapter extends FactoryAdapter<ListItemMyDoctor> {

	public ListItemMyDoctorAdapter(Context context, List<ListItemMyDoctor> list) {
		super(context, list);
		this.context = context;
	}

	static Context context;

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_group_doctor;
	}

	@Override
	protected ViewHolderFactory<ListItemMyDoctor> createViewHolder(View item_contain) {
		return new ViewHolder(item_contain);
	}

	static class ViewHolder implements ViewHolderFactory<ListItemMyDoctor> {

		@InjectView(com.qq.mid.R.id.image) CircleImageView image;
		@InjectView(R.id.news) ImageView news;
		@InjectView(com.qq.mid.R.id.text) TextView text;

		public ViewHolder(View item_contain) {
			ButterKnife.inject(this, item_contain);
		}

		@Override
		public void bind(ListItemMyDoctor item, int position, FactoryAdapter<ListItemMyDoctor> factory) {

			text.setText(item.name);

			// A type other than these four leaves the image as it was, which in a reused row is
			// the previous item's icon.
			if("1".equals(item.type)) {

				PicassoBitmapOptions options = new PicassoBitmapOptions(image);
				options.c(80).d(80);
				new AsynImageLoaderNews(context).displayImageWithOptions(image, item.url, R.drawable.ico_group_doctor_defont_doctor, options);
			} else if("2".equals(item.type)) {
				image.setImageResource(R.drawable.ico_group_doctor_defont_group);

			} else if("-1".equals(item.type)) {
				image.setImageResource(R.drawable.ico_group_doctor_defont_add);

			} else if("-2".equals(item.type)) {
				image.setImageResource(R.drawable.ico_group_doctor_defont_search);

			}

			// Only an exact "1" hides the marker; a null, empty or any other value shows it.
			if("1".equals(item.is_read)) {
				ViewUtils.setVisibility(news, false);
			} else {
				ViewUtils.setVisibility(news, true);
			}
		}
	}
}
