/*
 * Binds the doctor ListView and its empty-state TextView from the layout into the activity's
 * fields; reset sets both back to null.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class OnlineFacultyDoctorListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.health.zyyy.patient.service.activity.online.OnlineFacultyDoctorListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // A missing id raises IllegalStateException instead of leaving the field null, so later calls
    // such as setEmptyView can rely on both views being present.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (android.widget.ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.online.OnlineFacultyDoctorListActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
