/*
 * Looks up the sticky-header list view in source and stores it in the search activity's list_view
 * field; reset clears that reference again.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.view.View;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

public class HospitalFloorSearchActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final HospitalFloorSearchActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.list_view);
		// A layout without list_view makes injection throw IllegalStateException naming the
		// missing id.
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.list_view + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.list_view = (StickyListHeadersListView) view;
	}

	public static void reset(HospitalFloorSearchActivity target) {
		target.list_view = null;
	}
}
