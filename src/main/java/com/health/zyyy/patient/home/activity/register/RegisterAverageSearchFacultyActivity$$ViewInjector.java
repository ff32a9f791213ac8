/*
 * Binds four views of RegisterAverageSearchFacultyActivity's layout to its fields. Every id is
 * required, and a missing one throws IllegalStateException naming the field. Unlike the other two
 * binders, it attaches no click listeners, so the header's right view gets no handler from here.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterAverageSearchFacultyActivity$$ViewInjector {
  /**
   * RegisterAverageSecondFacultyActivity sets the same layout, and its binder also requires
   * header_right_small. This one requires only these four ids, so inject must run after
   * setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterAverageSearchFacultyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821641' for field 'step_type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step_type_2 = (LinearLayout) view;
    view = finder.findById(source, R.id.type_2_step_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821642' for field 'type_2_step_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_2_step_1 = (TextView) view;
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
   * Drops the four view references; the views themselves are left as they are.
   */
  public static void reset(RegisterAverageSearchFacultyActivity target) {
    target.step_type_2 = null;
    target.type_2_step_1 = null;
    target.list_view = null;
    target.empty = null;
  }
}
