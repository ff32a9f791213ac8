/*
 * Binds the list and empty-state views of GroupDoctorListActivity by resource id and sends clicks
 * on the header's small right button to header_right_small(). reset clears the two fields; the
 * header button has no field, so only its listener remains.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;

import butterknife.ButterKnife;

public class GroupDoctorListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupDoctorListActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the view with this id is not a ListView, the cast throws ClassCastException.
    target.list_view = (android.widget.ListView) view;
    view = finder.findById(source, 2131821152);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
    view = finder.findById(source, 2131821121);
    if (view == null) {
      // This button belongs to the header rather than the list, yet if it is missing the whole
      // binding aborts with this exception.
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.header_right_small();
        }
      });
  }

  public static void reset(GroupDoctorListActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
