/*
 * Looks up the building and floor ListViews in source and stores them in the activity's fields;
 * reset clears them again.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class HospitalFloorMainActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final HospitalFloorMainActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.build_list);
		// A missing view stops injection with IllegalStateException naming the resource id, so a
		// layout without build_list fails before floor_list is looked up.
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.build_list + "' for field 'build_list' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.build_list = (ListView) view;
		view = finder.findById(source, R.id.floor_list);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + R.id.floor_list + "' for field 'floor_list' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.floor_list = (ListView) view;
	}

	/**
	 * Drops both view references from the target; the views themselves are left as they are.
	 */
	public static void reset(HospitalFloorMainActivity target) {
		target.build_list = null;
		target.floor_list = null;
	}
}
