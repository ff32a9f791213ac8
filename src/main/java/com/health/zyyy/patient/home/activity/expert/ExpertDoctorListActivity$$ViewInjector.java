/*
 * Binds ExpertDoctorListActivity's list view and empty-state text from the inflated layout, and
 * wires the header_right_small button to the activity's getType, which opens the search dialog.
 * reset nulls only the two view fields and leaves the click listener on the button.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ExpertDoctorListActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final ExpertDoctorListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // Every binding here is required, so a layout without one of these ids fails at injection with
    // IllegalStateException rather than later with a NullPointerException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (android.widget.ListView) view;

    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;

    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target, so every click reaches this same activity instance.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getType();
        }
      });
  }
  public static void reset(ExpertDoctorListActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
