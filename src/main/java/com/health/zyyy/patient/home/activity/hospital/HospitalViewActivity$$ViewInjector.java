/*
 * Looks up the hospital image view in source and stores it in the activity, and wires the header's
 * small right button to call onSearchClicked.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class HospitalViewActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final HospitalViewActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.hospital_view_image);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.hospital_view_image + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.image = (ImageView) view;
		view = finder.findById(source, R.id.header_right_small);
		// If header_right_small is missing, injection throws here. Otherwise every click on that
		// button calls target.onSearchClicked.
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.header_right_small + "' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				@Override public void onClick(View p0) {
					target.onSearchClicked();
				}
			}
		);
	}

	/**
	 * Only the image field is cleared. The click listener on the header button stays in place and
	 * still refers to the target.
	 */
	public static void reset(HospitalViewActivity target) {
		target.image = null;
	}
}
