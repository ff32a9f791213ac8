/*
 * Binds the four views ExpertDoctorSchedulActivity uses: the step_type_3 layout, the type_3_step_2
 * label, a StickyListHeadersListView and its empty-state text. Each is required, and a missing one
 * throws IllegalStateException. No click handlers are attached here, and reset nulls all four
 * fields.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ExpertDoctorSchedulActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final ExpertDoctorSchedulActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821644' for field 'step_type_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step_type_3 = (android.widget.LinearLayout) view;

    view = finder.findById(source, R.id.type_3_step_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821646' for field 'type_3_step_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_3_step_2 = (android.widget.TextView) view;

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The layout's list_view must be a StickyListHeadersListView here, unlike the plain ListView
    // the other screens bind under the same id.
    target.list_view = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view;

    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
  }
  public static void reset(ExpertDoctorSchedulActivity target) {
    target.step_type_3 = null;
    target.type_3_step_2 = null;
    target.list_view = null;
    target.empty = null;
  }
}
