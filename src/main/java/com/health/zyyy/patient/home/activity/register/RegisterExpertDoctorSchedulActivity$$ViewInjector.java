/*
 * Binds the four views the doctor schedule screen needs, looking each up by resource id in the
 * source and casting it to the field's widget type. Any missing id stops binding with an
 * IllegalStateException that names the field, so a layout lacking one of these ids cannot back
 * that screen. reset sets all four fields back to null.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterExpertDoctorSchedulActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterExpertDoctorSchedulActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_3);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821644' for field 'step_type_3' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.step_type_3 = (android.widget.LinearLayout) view;
    }
    view = finder.findById(source, R.id.type_3_step_2);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821646' for field 'type_3_step_2' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_3_step_2 = (android.widget.TextView) view;
    }
    view = finder.findById(source, R.id.list_view);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // The view behind R.id.list_view must really be a StickyListHeadersListView, or this cast
      // fails with ClassCastException instead of the missing-view error above.
      target.list_view = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view;
    }
    view = finder.findById(source, R.id.empty);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.empty = (android.widget.TextView) view;
    }
  }

  public static void reset(RegisterExpertDoctorSchedulActivity target) {
    target.step_type_3 = null;
    target.type_3_step_2 = null;
    target.list_view = null;
    target.empty = null;
  }
}
