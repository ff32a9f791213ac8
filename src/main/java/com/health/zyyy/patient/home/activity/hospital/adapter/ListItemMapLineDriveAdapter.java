/*
 * Turns a list of route steps into rows of three kinds: a fixed start row at position 0, a fixed
 * end row at the last position, and a step row for every position in between that shows that
 * step's instructions. getItemViewType picks a type number from the position alone. getLayoutId
 * maps that number to a layout, and createViewHolder maps the same number to a holder, so the two
 * switches must stay aligned when a type is added or renumbered. The first and last rows are
 * reported as not enabled, so only the middle step rows respond to clicks.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineDriveModel;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemMapLineDriveAdapter extends MultiTypeFactoryAdapter<ListItemMapLineDriveModel> {

	public ListItemMapLineDriveAdapter(Context context,
			List<ListItemMapLineDriveModel> items) {
		super(context, items);
	}

	@Override
	public int getViewTypeCount() {
		// Type numbers 0 to 4 are declared because the list view contract requires every value
		// returned by getItemViewType to be below this count.
		return 5;
	}

	@Override
	protected int getLayoutId(int type) {
		switch (type) {
		case 0:
			return R.layout.list_item_mapline_top_start;
		case 4:
			return R.layout.list_item_mapline_bottom_end;
		case 1:
			return R.layout.list_item_mapline_mid_drive;
		// Types 2 and 3 share one layout; their holders differ only in which views they look up by
		// id.
		case 2:
			return R.layout.list_item_mapline_mid_bus;
		case 3:
			return R.layout.list_item_mapline_mid_bus;
		default:
			return R.layout.list_item_mapline_bottom_end;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The position 0 test is checked first, so a one-item list shows only the start row; two
		// items give types 0 and 4 with no step row, and three items give 0, 1, 4.
		return (position == 0) ? 0 : (position >= items.size() - 1 ? 4 : 1);
	}

	@Override
	protected MultiTypeViewHolderFactory<ListItemMapLineDriveModel> createViewHolder(
			View view, int type) {
		// Each holder casts the views it finds by id, so the type numbers here must match the
		// layouts chosen in getLayoutId for the same numbers.
		switch (type) {
		case 0:
			return new ViewHolderStart(view);
		case 1:
			return new ViewHolderWalking(view);
		case 2:
			return new ViewHolderBus(view);
		case 3:
			return new ViewHolderSubway(view);
		default:
			return new ViewHolderEnd(view);
		}
	}

	@Override
	public boolean isEnabled(int position) {
		// Uses the same end test as getItemViewType, so the start and end rows are the ones
		// disabled.
		return (position == 0 || position >= items.size() - 1) ? false : true;
	}

	// =======================================上车点===============================================
	static class ViewHolderStart implements
			MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {

		View itemView;
		TextView routeText;

		public ViewHolderStart(View view) {
			itemView = view;
			ButterKnife.inject(this, view);
			routeText = (TextView) ButterKnife.findById(view,
					R.id.route_tv);
		}

		@Override
		public void bind(ListItemMapLineDriveModel model, int position,
				MultiTypeFactoryAdapter<?> adapter) {
			// The model and position are ignored; the start row always shows one string resource,
			// read through the row view's resources.
			routeText.setText(itemView.getResources().getString(
					R.string.baidu_route_line_start));
		}

	}

	// =======================================下车点===============================================
	static class ViewHolderEnd implements
			MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {
		View itemView;
		TextView routeText;

		public ViewHolderEnd(View view) {
			ButterKnife.inject(this, view);
			itemView = view;
			routeText = (TextView) ButterKnife.findById(view,
					R.id.route_tv);
		}

		@Override
		public void bind(ListItemMapLineDriveModel model, int position,
				MultiTypeFactoryAdapter<?> adapter) {
			// Like the start row, the end row shows a fixed string resource regardless of the
			// model.
			routeText.setText(itemView.getResources().getString(
					R.string.baidu_route_line_end));
		}
	}

	// =======================================步行===============================================
	static class ViewHolderWalking implements
			MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {

		TextView routeText;

		ImageView locationImage;

		public ViewHolderWalking(View view) {
			ButterKnife.inject(this, view);
			routeText = (TextView) ButterKnife.findById(view,
					R.id.route_tv);
			locationImage = (ImageView) ButterKnife.findById(view,
					R.id.img_location);
		}

		@Override
		public void bind(ListItemMapLineDriveModel model, int position,
				MultiTypeFactoryAdapter<?> adapter) {
			// Every middle row reads model.step unconditionally, so each step-row model needs a
			// non-null step.
			routeText.setText(model.step.getInstructions());
			// Both branches set the pin's gone flag, so a row view bound again does not keep the
			// visibility left by its previous step; the pin shows only for the selected step.
			if (model.selected) {
				ViewUtils.setGone(locationImage, false);
			} else {
				ViewUtils.setGone(locationImage, true);
			}
		}
	}

	// =======================================公交===============================================
	static class ViewHolderBus implements
			MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {

		TextView routeText;
		TextView busText;

		public ViewHolderBus(View view) {
			ButterKnife.inject(this, view);
			routeText = (TextView) ButterKnife.findById(view,
					R.id.route_tv);
			busText = (TextView) ButterKnife.findById(view, R.id.bus_tv);
		}

		@Override
		public void bind(ListItemMapLineDriveModel model, int position,
				MultiTypeFactoryAdapter<?> adapter) {
			// Only the instruction text is filled in here.
			routeText.setText(model.step.getInstructions());
		}
	}

	// =======================================地铁===============================================
	static class ViewHolderSubway implements
			MultiTypeViewHolderFactory<ListItemMapLineDriveModel> {

		TextView routeText;

		public ViewHolderSubway(View view) {
			ButterKnife.inject(this, view);
			routeText = (TextView) ButterKnife.findById(view,
					R.id.route_tv);
		}

		@Override
		public void bind(ListItemMapLineDriveModel model, int position,
				MultiTypeFactoryAdapter<?> adapter) {
			routeText.setText(model.step.getInstructions());
		}
	}

}
