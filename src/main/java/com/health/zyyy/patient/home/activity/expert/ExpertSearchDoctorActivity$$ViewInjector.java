/*
 * Binds the search activity's list view and empty-text view by id from the given source and casts
 * each to its widget type, and reset clears both references again. Each lookup throws
 * IllegalStateException if its id is not found, so the layout must contain both views before
 * injection runs.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class ExpertSearchDoctorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.expert.ExpertSearchDoctorActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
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

  /**
   * Nulls both view fields, so inject must run again before the activity touches them.
   */
  public static void reset(com.health.zyyy.patient.home.activity.expert.ExpertSearchDoctorActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
