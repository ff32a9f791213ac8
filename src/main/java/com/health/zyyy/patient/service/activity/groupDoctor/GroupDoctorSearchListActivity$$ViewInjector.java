/*
 * Looks up the list view and the empty-state text view by id on the source and assigns them to
 * GroupDoctorSearchListActivity's list_view and empty. It throws IllegalStateException if either
 * is missing, so a layout without them fails at bind time instead of later.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class GroupDoctorSearchListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSearchListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
  }

  /**
   * Nulls both fields, releasing the activity's references to the views.
   */
  public static void reset(com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSearchListActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
