/*
 * Feeds a GridView of education books, inflating a new cell on every call. Each cell holds a cover
 * image sized for a three-column layout, the book name and a read-progress line. The progress
 * count is read from the app's private SharedPreferences under "education" plus the book's
 * notebookId. It is shown against the book's total number.
 */
package com.health.zyyy.patient.service.activity.education.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.service.activity.education.model.ListItemEducationBook;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

@SuppressLint({ "ViewHolder", "InflateParams" })
public class EducationGridViewAdapter extends BaseAdapter {
	private Context context = null;
	private GridView gridView;
	private List<ListItemEducationBook> books;

	public EducationGridViewAdapter(Context context, List<ListItemEducationBook> books, GridView gridView, Boolean flag) {
		this.context = context;
		this.gridView = gridView;
		this.books = books;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call inflates a new cell.
		convertView = LayoutInflater.from(context).inflate(R.layout.list_item_education, null);
		NetworkedCacheableImageView image = (NetworkedCacheableImageView) convertView.findViewById(com.qq.mid.R.id.image);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView tip = (TextView) convertView.findViewById(R.id.tip);
		// three columns share the screen width minus 56dp of spacing
		float itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.getDensity(context) * 56.0F) / 3.0F;
		// The height keeps a 146:201 cover ratio. For example, a 1080px screen at density 3 gives
		// (1080 - 168) / 3 = 304px wide, and 304 * 201 / 146 = 418px high after integer division.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) itemWidth, (int) itemWidth * 201 / 146);
		params.setMargins(0, 0, 0, 0);
		image.setLayoutParams(params);
		image.a(books.get(position).url, new PicassoBitmapOptions(image).b(R.drawable.bg_education_book_defont).c(135).d(100), null);
		name.setText(books.get(position).name);
		SharedPreferences pref = context.getSharedPreferences("zyyy_patinet", Context.MODE_PRIVATE);
		// A book never opened has no stored value, so the default 0 is shown, for example "0/12"
		// for a twelve-section book.
		tip.setText(context.getString(R.string.education_has_read, pref.getLong("education" + books.get(position).notebookId, 0) + "/" + books.get(position).number));
		return convertView;
	}

}
