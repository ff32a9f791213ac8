/*
 * Binds list_text of ListItemHospitalFloorFirstListAdapter.ViewHolder to the TextView found by
 * this id in source and fails with IllegalStateException when it is absent; reset drops the
 * reference again.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemHospitalFloorFirstListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemHospitalFloorFirstListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821778);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of any other type fails at this cast.
    target.list_text = (TextView) view;
  }

  public static void reset(ListItemHospitalFloorFirstListAdapter.ViewHolder target) {
    target.list_text = null;
  }
}
