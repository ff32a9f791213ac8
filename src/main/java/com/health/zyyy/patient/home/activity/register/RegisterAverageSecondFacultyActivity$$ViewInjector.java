/*
 * Binds the four view fields of RegisterAverageSecondFacultyActivity and wires header_right_small
 * to its getType method. Any missing id throws IllegalStateException naming the field or method.
 * inject needs the layout already set on the source.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterAverageSecondFacultyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterAverageSecondFacultyActivity target, Object source) {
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
    // header_right_small must exist in this screen's layout. Its clicks go to getType, which in
    // this activity opens the search dialog.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        // The listener keeps a reference to target for as long as the view holds it; reset below
        // does not remove it.
        target.getType();
      }
    });
  }

  /**
   * Clears the four view fields only.
   */
  public static void reset(RegisterAverageSecondFacultyActivity target) {
    target.step_type_2 = null;
    target.type_2_step_1 = null;
    target.list_view = null;
    target.empty = null;
  }
}
