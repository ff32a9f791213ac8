/*
 * Binds GroupDoctorMainActivity's views from a view source. It looks up the grid by id and assigns
 * it to grid_view, then attaches a click listener to the header's small right button that calls
 * toggleFacultyDialog. If either view is absent it throws IllegalStateException, so a layout
 * without them fails at bind time.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class GroupDoctorMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821151' for field 'grid_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.grid_view = (GridView) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.toggleFacultyDialog();
        }
      });
  }

  /**
   * Only grid_view is cleared; the click listener stays attached to the header button view.
   */
  public static void reset(com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity target) {
    target.grid_view = null;
  }
}
